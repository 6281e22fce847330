/*
 * Binds one point-entry row: copies six bundle arguments into the point view model and mirrors
 * four of its text fields into the row's views. bindArguments sets each field from the bundle,
 * turning a value of the wrong type into null, then observes the four string LiveData fields.
 * Their observers send values to putDefault, which fills the menu text, the edit field and the
 * unit text, and shows or hides the limit label. "index" and "editMode" are stored without
 * observers, so changing them later does not touch the views from this class.
 */
package app.zallavik.subparts;

import android.view.View;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.databinding.PartsZallaVikPointBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class ZallaVikPointBinding extends ArgumentStore {

    /**
     * Declares "index" as INT, "editMode" as BOOLEAN and the four text keys as STRING.
     */
    public static final Map<String, ArgumentType> argumentTypes = MapsKt.mapOf(
            new Pair<>("index", ArgumentType.INT),
            new Pair<>("menuName", ArgumentType.STRING),
            new Pair<>("inquiryPoint", ArgumentType.STRING),
            new Pair<>("pointRate", ArgumentType.STRING),
            new Pair<>("limitInfo", ArgumentType.STRING),
            new Pair<>("editMode", ArgumentType.BOOLEAN)
    );

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel vm, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(vm, "viewModel");

        // Casting throws if the fragment is not a ZallaVikFragment or the view model is not a
        // PartsZallaVikPointViewModel. requireNonNull throws while the binding is still null.
        ZallaVikFragment pointFragment = (ZallaVikFragment) fragment;
        Object binding = pointFragment.binding;
        Objects.requireNonNull(binding);
        PartsZallaVikPointBinding typedFragment = (PartsZallaVikPointBinding) binding;
        Object binding1 = vm;
        PartsZallaVikPointViewModel typedViewModel = (PartsZallaVikPointViewModel) binding1;

        final Object object = this.getFromBundle2("index", bundle);


// Cast the object to Integer only if it is an Integer, otherwise set to null
        Integer integerItem;
        if (object instanceof Integer) {
            integerItem = (Integer) object;
        }
        else {
            integerItem = null;
        }

// Assign the safely cast (or null) value
        typedViewModel.pointCount = integerItem;

        androidx.lifecycle.MutableLiveData<String> pointDate = typedViewModel.pointDate;
        Object objectMenu = this.getFromBundle2("menuName",bundle);
        String stringMenu = (objectMenu instanceof String) ? (String) objectMenu : null;
        // Setting the value before attaching the observer means the first delivery, once the view
        // starts, shows the bundle value. Each later change is pushed to putDefault under
        // "menuName" and lands in pointText.
        pointDate.setValue(stringMenu);
        typedViewModel.pointDate.observe(pointFragment.getViewLifecycleOwner(), value -> putDefault(pointFragment, "menuName", value));

        androidx.lifecycle.MutableLiveData<String> ques1 = typedViewModel.pointTitle;
        Object objectQues1 = this.getFromBundle2("inquiryPoint",bundle);
        String stringQues1 = (objectQues1 instanceof String) ? (String) objectQues1 : null;
        // "inquiryPoint" flows through pointTitle into pointEditText, so every later pointTitle
        // change overwrites what the edit field shows.
        ques1.setValue(stringQues1);
        typedViewModel.pointTitle.observe(pointFragment.getViewLifecycleOwner(), value -> putDefault(pointFragment, "inquiryPoint", value));

        androidx.lifecycle.MutableLiveData<String> nameHiragana = typedViewModel.pointDescription;
        Object objectNameHiragana = this.getFromBundle2("pointRate",bundle);
        String stringNameHiragana = (objectNameHiragana instanceof String) ? (String) objectNameHiragana : null;
        // "pointRate" flows through pointDescription into unitText.
        nameHiragana.setValue(stringNameHiragana);
        typedViewModel.pointDescription.observe(pointFragment.getViewLifecycleOwner(), value -> putDefault(pointFragment, "pointRate", value));

        androidx.lifecycle.MutableLiveData<String> sex2 = typedViewModel.pointStatus;
        Object objectSex2 = this.getFromBundle2("limitInfo",bundle);
        String stringSex2 = (objectSex2 instanceof String) ? (String) objectSex2 : null;
        // "limitInfo" flows through pointStatus into labelText, where empty values hide the label.
        sex2.setValue(stringSex2);
        typedViewModel.pointStatus.observe(pointFragment.getViewLifecycleOwner(), value -> putDefault(pointFragment, "limitInfo", value));

        androidx.lifecycle.MutableLiveData<Boolean> cmpleted2 = typedViewModel.pointSelected;
        Object objectcmpleted2 = this.getFromBundle2("editMode",bundle);
        Boolean booleanCmpleted2 = (objectcmpleted2 instanceof Boolean) ? (Boolean) objectcmpleted2 : null;
        // A missing "editMode" defaults to false, so this method never stores null in
        // pointSelected.
        if (booleanCmpleted2 == null) {
            booleanCmpleted2 = Boolean.FALSE;
        }
        cmpleted2.setValue(booleanCmpleted2);
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(key, "key");

        Object binding = ((ZallaVikFragment)fragment).binding;
        Objects.requireNonNull(binding);
        PartsZallaVikPointBinding typedFragment = (PartsZallaVikPointBinding) binding;
        // Only the "limitInfo" case reads this flag; it starts false for each call.
        boolean isEmpty = false;
        switch (key) {
            case "menuName": {
                TextView textView = typedFragment.pointText;
                String text =data instanceof String ? (String) data:null;
                textView.setText(text);
                break;
            }
            case "inquiryPoint": {
                String text = data instanceof String ? (String) data : null;
                // Null text empties the edit field.
                typedFragment.pointEditText.setText(text);
                break;
            }
            case "pointRate": {
                TextView textView = typedFragment.unitText;
                String text = data instanceof String ? (String) data : null;
                textView.setText(text);
                break;
            }
            case "limitInfo": {
                TextView textView = typedFragment.labelText;

                String text = data instanceof String ? (String) data : null;
                // A null or empty limit text hides the label with GONE instead of leaving a
                // blank line.
                if ((text == null) || text.length() == 0)
                    isEmpty = true;
                if (isEmpty) {
                    textView.setVisibility(View.GONE);
                    break;
                }
                // Visibility is restored before the text is written, so a label hidden by an
                // earlier empty value reappears.
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
                break;
            }
        }
    }


    @Override
    public Map<String, ArgumentType> getConfiguration() {
        // Returns the shared static key-to-type map.
        return argumentTypes;
    }
}
