/*
 * Drives a three-step progress indicator from four view-model LiveData values. bindArguments reads
 * nothing from the bundle; it attaches observers that forward the step index and three label texts
 * to putDefault under the configured keys. putDefault enables the step markers and connecting bars
 * up to the current step, and writes the labels with null shown as empty text.
 */
package app.zallavik.subparts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.databinding.PartsStepProgressBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class StepProgressBinding extends ArgumentStore {

    /**
     * Declares "step" as INT and the three label keys as STRING; this map is what getConfiguration
     * returns.
     */
    public static final Map<String, ArgumentType> argumentTypes = MapsKt.mapOf(
            new Pair<>("step", ArgumentType.INT),
            new Pair<>("stepText0", ArgumentType.STRING),
            new Pair<>("stepText1", ArgumentType.STRING),
            new Pair<>("stepText2", ArgumentType.STRING)
    );

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel vm, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(vm, "viewModel");

        PartsStepProgressFragment stepFragment = (PartsStepProgressFragment) fragment;
        Object binding = stepFragment.binding;
        // Throws while the fragment's binding is still null, so this must run after the view is
        // created.
        Objects.requireNonNull(binding);
        PartsStepProgressBinding typedFragment = (PartsStepProgressBinding) binding;
        Object binding1 = vm;
        PartsStepProgressViewModel typedViewModel = (PartsStepProgressViewModel) binding1;


        // Each observer is bound to the view lifecycle, so it delivers the current value when the
        // view starts and stops when the view is destroyed. getViewLifecycleOwner requires an
        // existing view.
        typedViewModel.stepIndex.observe(stepFragment.getViewLifecycleOwner(), value -> putDefault(stepFragment, "step", value));
        typedViewModel.stepTitle.observe(stepFragment.getViewLifecycleOwner(), value -> putDefault(stepFragment, "stepText0", value));
        typedViewModel.stepSubtitle.observe(stepFragment.getViewLifecycleOwner(), value -> putDefault(stepFragment, "stepText1", value));
        typedViewModel.stepDescription.observe(stepFragment.getViewLifecycleOwner(), value -> putDefault(stepFragment, "stepText2", value));
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {

        String string;
        Integer n;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(key, "key");
        Object binding = ((PartsStepProgressFragment)fragment).binding;
        Objects.requireNonNull(binding);
        PartsStepProgressBinding typedFragment = (PartsStepProgressBinding) binding;

        switch (key) {
            case "step": {

                Object object = data;

                // A null or non-Integer value breaks out and leaves every marker and bar as it
                // was.
                n = (object instanceof Integer ? (Integer)object : null);
                if (n == null) break;
                int step = n;
                // Markers and bars switch on cumulatively. For step 1, marker 0, marker 1 and bar
                // 1 are enabled, while marker 2 and bar 2 are disabled. A negative step disables
                // everything, and any step of 2 or more enables everything.
                typedFragment.progressStep0.setEnabled(step >= 0);
                typedFragment.progressStep1.setEnabled(step >= 1);
                // Bar 1 follows marker 1 and bar 2 follows marker 2, so a bar lights only together
                // with the marker it leads to.
                typedFragment.progressBar1.setEnabled(step >= 1);
                typedFragment.progressStep2.setEnabled(step >= 2);
                typedFragment.progressBar2.setEnabled(step >= 2);
                break;
            }
            case "stepText0": {
                TextView textView = typedFragment.stepText0;
                string = data instanceof String ? (String) data : null;
                if (string == null) {
                    // A missing label becomes the empty string, so the view clears instead of
                    // showing stale text; the other two label cases do the same.
                    string = "";
                }
                textView.setText(string);
                break;
            }
            case "stepText1": {
                TextView textView = typedFragment.stepText1;
                string = data instanceof String ? (String) data : null;
                if (string == null) {
                    string = "";
                }
                textView.setText(string);
                break;
            }
            case "stepText2": {
                TextView textView = typedFragment.stepText2;

                string = data instanceof String ? (String) data : null;
                if (string == null) {
                    string = "";
                }
                textView.setText(string);
                break;
            }
        }
    }

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        // Returns the shared static key-to-type map.
        return argumentTypes;
    }
}
