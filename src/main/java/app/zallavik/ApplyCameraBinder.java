/*
 * Binds the camera screen's launch arguments into its view model and pushes single data updates
 * into its views. bindArguments reads the bundle, seeds mode, capture kind, slot count, member id
 * and image list, and attaches observers on the fragment's view lifecycle. putDefault takes one
 * key at a time ("cameraType", "index" or "lastAmount"). It changes visibility, titles, thumbnail
 * selection and button enablement on the fragment's binding and on its header and camera-control
 * child fragments. getConfiguration returns argumentTypes, which declares the accepted bundle keys
 * and their types.
 */
package app.zallavik;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomFragment;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.ActionDispatcher;
import app.callbacks.CallbackRouter;
import app.camera.CameraType;
import app.databinding.BottomupHeaderBinding;
import app.databinding.PartsCameraBottomBinding;
import app.databinding.PartsZallaVikApplyCameraBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.ui.results.IndexObserver;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApplyCameraBinder extends ArgumentStore {
    /**
     * Maps each accepted argument key to its type: index is INT and the other five are STRING.
     * Built once in the static block and shared by every instance.
     */
    public static final Map<String, ArgumentStore.ArgumentType> argumentTypes;

    static {
        // Six entries, one per key; mapOf keeps this insertion order.
        Pair[] pairs = new Pair[6];
        ArgumentStore.ArgumentType stringType = ArgumentStore.ArgumentType.STRING;
        pairs[0] = new Pair<>("backResultKey", stringType);
        pairs[1] = new Pair<>("cameraType", stringType);
        pairs[2] = new Pair<>("captureKind", stringType);
        ArgumentStore.ArgumentType intType = ArgumentStore.ArgumentType.INT;
        pairs[3] = new Pair<>("index", intType);
        pairs[4] = new Pair<>("memberId", stringType);
        pairs[5] = new Pair<>("fileName", stringType);
        argumentTypes = MapsKt.mapOf(pairs);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void putDefault(BaseFragment<?> baseFragment, String key, Object data) {
        // The caller must pass a PartsZallaVikApplyCameraFragment with a
        // PartsZallaVikApplyCameraBinding, or these casts throw ClassCastException.
        PartsZallaVikApplyCameraFragment fragment = (PartsZallaVikApplyCameraFragment) baseFragment;
        PartsZallaVikApplyCameraBinding binding = (PartsZallaVikApplyCameraBinding) fragment.binding;

        // The hashCode test is a cheap prefilter; the equals call is what confirms the key.
        if (key.hashCode() == -2012107777 && key.equals("cameraType")) {
            // Non-string or null data is ignored and leaves the screen as it is.
            String typeKey = data instanceof String ? (String) data : null;
            if (typeKey == null) {
                return;
            }
            // Only a single matching camera type is accepted
            CameraType cameraType = null;
            boolean found = false;
            for (CameraType candidate : CameraType.values()) {
                if (Intrinsics.areEqual(candidate.key, typeKey)) {
                    // A second match clears the result and stops, so a key shared by two constants
                    // is handled like no match at all.
                    if (found) {
                        cameraType = null;
                        break;
                    }
                    found = true;
                    cameraType = candidate;
                }
            }
            if (cameraType == null) {
                return;
            }
            // Stores the chosen type in the view model of the child fragment hosted in
            // binding.cameraControl, which must already be attached.
            PartsCameraBottomFragment bottomFragment = (PartsCameraBottomFragment) app.ui.base.FragmentContainerViewsKt.getFragment(binding.cameraControl);
            ((MutableLiveData) bottomFragment.getCameraViewModel().getCameraType()).setValue(cameraType);
            TextView textView = ((BottomupHeaderBinding) ((PartsBottomupHeaderFragment) app.ui.base.FragmentContainerViewsKt.getFragment(binding.header)).binding).titleText;
            // Branches on the enum ordinal, so reordering CameraType changes which branch a type
            // takes. Ordinals 0 and 2 open the camera with the register title and differ only in
            // the guide area's visibility. Every other ordinal runs closeAction, shows the confirm
            // area, hides the capture and guide areas and uses the confirm title.
            int ordinal = cameraType.ordinal();
            String title;
            if (ordinal == 0) {
                fragment.openCamera(false);
                binding.guideArea.setVisibility(View.VISIBLE);
                title = fragment.getString(R.string.app_point_inquiry_camera_register_title);
            } else if (ordinal == 2) {
                fragment.openCamera(false);
                binding.guideArea.setVisibility(View.INVISIBLE);
                title = fragment.getString(R.string.app_point_inquiry_camera_register_title);
            } else {
                // closeAction may be null; then only the view changes below are made.
                Function0<Unit> closeAction = fragment.closeAction;
                if (closeAction != null) {
                    closeAction.invoke();
                }
                binding.confirmArea.setVisibility(View.VISIBLE);
                binding.captureArea.setVisibility(View.INVISIBLE);
                binding.guideArea.setVisibility(View.INVISIBLE);
                title = fragment.getString(R.string.app_point_inquiry_camera_confirm_title);
            }
            // The header child fragment's title is written once, after the branch has picked it.
            textView.setText(title);
        } else if (key.hashCode() == 100346066 && key.equals("index")) {
            // The value is a count of filled slots, and the thumbnail at that position is the slot
            // ImageResultListener fills on the next pick.
            Integer index = data instanceof Integer ? (Integer) data : null;
            if (index != null) {
                int selected = index.intValue();
                int position = 0;
                // Worked example: selected 2 highlights evidenceImage3 only; selected 5 or more
                // highlights none, since positions run 0 to 4.
                for (ThumbnailImageView thumbnail : CollectionsKt.listOf(new ThumbnailImageView[]{binding.evidenceImage1, binding.evidenceImage2, binding.evidenceImage3, binding.evidenceImage4, binding.evidenceImage5})) {
                    thumbnail.setSelected(position == selected);
                    position++;
                }
                PartsCameraBottomBinding bottomBinding = (PartsCameraBottomBinding) ((PartsCameraBottomFragment) app.ui.base.FragmentContainerViewsKt.getFragment(binding.cameraControl)).binding;
                // No more than five evidence images can be taken
                bottomBinding.captureButton.setEnabled(selected >= 5 ? false : true);
                // The select button mirrors the capture button, so both turn off together once the
                // count reaches five.
                bottomBinding.selectButton.setEnabled(bottomBinding.captureButton.isEnabled());
            }
        } else if (key.hashCode() == 1417873038 && key.equals("lastAmount")) {
            String value = data instanceof String ? (String) data : null;
            // toIntOrNull gives null for empty, non-numeric or out-of-int-range text, which takes
            // the else branch.
            Integer amount = value == null ? null : StringsKt.toIntOrNull(value);
            if (amount != null) {
                binding.nextButton.setEnabled(true);
                // Formats with the default locale's grouping separators, so 1234567 becomes
                // 1,234,567 in an English locale, and then appends a fixed suffix character.
                String formatted = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(amount.intValue())}, 1));
                binding.amountText.setText(Intrinsics.stringPlus(formatted, "\u5186"));
            } else {
                // With no usable amount, the next button is disabled and a placeholder is shown in
                // place of the amount.
                binding.nextButton.setEnabled(false);
                binding.amountText.setText("---");
            }
        }
    }


    /**
     * Every read tolerates a null bundle by falling back to a default or null. Each value is set
     * before its observer is attached, so LiveData delivers that value to the observer once the
     * view lifecycle is active.
     */
    @Override
    public void bindArguments(BaseFragment<?> baseFragment, final ViewModel viewModel, Bundle bundle) {
        String cameraType;
        String captureKind;
        final PartsZallaVikApplyCameraFragment fragment = (PartsZallaVikApplyCameraFragment) baseFragment;
        final PartsZallaVikApplyCameraViewModel model = (PartsZallaVikApplyCameraViewModel) viewModel;
        MutableLiveData<String> modeLiveData = model.mode;
        if (bundle == null) {
            cameraType = null;
        } else {
            cameraType = bundle.getString("cameraType");
        }
        // A missing cameraType gives the mode "confirm".
        modeLiveData.setValue(cameraType == null ? "confirm" : cameraType);
        model.mode.observe(fragment.getViewLifecycleOwner(), new ActionDispatcher(this, fragment, 6));
        MutableLiveData<String> photoPathLiveData = model.photoPath;
        // captureKind defaults to "evidence" and is stored in photoPath; ImageResultListener
        // compares that value against "receipt" and "evidence".
        if (bundle == null || (captureKind = bundle.getString("captureKind")) == null) {
            captureKind = "evidence";
        }
        photoPathLiveData.setValue(captureKind);
        MutableLiveData<Integer> selectedCountLiveData = model.selectedCount;
        // Only an Integer is kept; anything else leaves selectedCount null, and
        // ImageResultListener then has no slot to fill.
        Object index = getFromBundle2("index", bundle);
        selectedCountLiveData.setValue(index instanceof Integer ? (Integer) index : null);

        model.selectedCount.observe(fragment.getViewLifecycleOwner(), new IndexObserver(this, fragment, 6));
        // The memberId argument goes into statusMessage, or null when it is absent.
        model.statusMessage.setValue(bundle == null ? null : bundle.getString("memberId"));
        // Clearing first keeps a repeated bind from appending the same names twice.
        model.imagePaths.clear();
        if (bundle != null) {
            String fileNames = bundle.getString("fileName");
            if (fileNames != null) {
                // Splitting with limit -1 keeps trailing empty pieces, and the loop below drops
                // every empty piece; for example "a.jpg\n\nb.jpg\n" yields a.jpg and b.jpg.
                List<String> parts = java.util.Arrays.asList(fileNames.split("\n", -1));
                List<String> imagePaths = model.imagePaths;
                ArrayList<String> names = new ArrayList<>();
                for (String name : parts) {
                    if (name.length() > 0) {
                        names.add(name);
                    }
                }
                imagePaths.addAll(names);
            }
        }
        // errorMessage is observed here but not seeded.
        model.errorMessage.observe(fragment.getViewLifecycleOwner(), new CallbackRouter(this, fragment, 4));
    }
    /**
     * Returns the shared static map itself.
     */
    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return argumentTypes;
    }
}
