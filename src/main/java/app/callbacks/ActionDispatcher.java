/*
 * Handles both fragment results and LiveData changes in one class, with the kind number fixed at
 * construction choosing the branch. target and payload are stored untyped, and each branch casts
 * them to the types it expects, so a caller must pair each kind with matching objects or a
 * ClassCastException follows when the callback fires. A result runs an optional Function0 and then
 * dismisses a dialog. A change passes the new value under a fixed key, together with a fragment,
 * to a binder's putDefault.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import app.dialog.alert.AlertCommonDialog;
import app.dialogs.AlertCriticalErrorDialog;
import kotlin.jvm.functions.Function0;
import app.zallavik.ApplyCameraBinder;
import app.zallavik.ApplyConfirmReceiptFragment;
import app.zallavik.PartsZallaVikApplyCameraFragment;
import app.zallavik.ReceiptArgumentBinder;
import app.registration.BackResultBinder;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.registration.PartsFirstRegistFragment;
import app.zallavik.subparts.ZallaVikFragment;
import app.zallavik.subparts.ZallaVikPointBinding;
import app.zallavik.subparts.StepProgressBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;


// One shared callback class; kind selects which captured objects are used and what is done with them.
public final class ActionDispatcher implements FragmentResultListener, Observer {
    /**
     * Selects the branch in both callbacks: 2 or any other value for results, and 4 to 8 or any
     * other value for changes.
     */
    public final int kind;
    /**
     * Holds a Function0 for result kinds or a binder for change kinds; in the result branches a
     * null here skips the callback.
     */
    public final Object target;
    /**
     * Holds the dialog to dismiss, or the fragment handed to putDefault.
     */
    public final Object payload;

    /**
     * Arguments are taken in the order target, payload, kind, with the kind last.
     */
    public ActionDispatcher(Object location, Object payload, int field) {
        this.kind = field;
        target = location;
        this.payload = payload;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Kind 2 treats payload as an AlertCriticalErrorDialog; every other kind, including the
        // change kinds 4 to 8, treats it as an AlertCommonDialog.
        switch (this.kind) {
            case 2: {
                Function0 function0 = (Function0)this.target;
                DialogFragment dialog = (AlertCriticalErrorDialog)this.payload;
                if (function0 != null) {
                    function0.invoke();
                }
                // The dialog is dismissed after the callback returns, and it is dismissed even
                // when no callback was given.
                dialog.dismiss();
                return;
            }
            default: {
                Function0 function0 = (Function0)this.target;
                DialogFragment dialog = (AlertCommonDialog)this.payload;
                if (function0 != null) {
                    function0.invoke();
                }
                dialog.dismiss();
                return;
            }
        }
    }

    @Override
    public void onChanged(Object object) {
        // Each branch casts the emitted value to the type its key needs: Boolean for kinds 4 and
        // 5, String for the rest.
        switch (this.kind) {
            case 4: {
                ArgumentStore registBackResultBinder = (ArgumentStore)this.target;
                BaseFragment partsSecondRegistFragment = (BaseFragment)this.payload;
                // A null Boolean is passed on unchanged.
                Boolean bl = (Boolean)object;
                registBackResultBinder.putDefault(partsSecondRegistFragment, "isCloseOrLogout", bl);
                return;
            }
            case 5: {
                BackResultBinder backResultBinder = (BackResultBinder)this.target;
                PartsFirstRegistFragment partsFirstRegistFragment = (PartsFirstRegistFragment)this.payload;
                Boolean bl = (Boolean)object;
                backResultBinder.putDefault(partsFirstRegistFragment, "isCloseOrLogout", bl);
                return;
            }
            case 6: {
                ApplyCameraBinder applyCameraBinder = (ApplyCameraBinder)this.target;
                PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment = (PartsZallaVikApplyCameraFragment)this.payload;
                String string = (String)object;
                applyCameraBinder.putDefault(partsZallaVikApplyCameraFragment, "cameraType", string);
                return;
            }
            case 7: {
                ReceiptArgumentBinder receiptArgumentBinder = (ReceiptArgumentBinder)this.target;
                ApplyConfirmReceiptFragment applyConfirmReceiptFragment = (ApplyConfirmReceiptFragment)this.payload;
                String string = (String)object;
                // Null or empty paths make no call at all: "" is dropped, while "a.jpg" is passed
                // under rcptImg.
                if (!(string == null || string.length() == 0)) {
                    receiptArgumentBinder.putDefault(applyConfirmReceiptFragment, "rcptImg", string);
                }
                return;
            }
            case 8: {
                ZallaVikPointBinding zallaVikPointBinding = (ZallaVikPointBinding)this.target;
                ZallaVikFragment zallaVikFragment = (ZallaVikFragment)this.payload;
                String string = (String)object;
                // A null menu name is sent as "" instead, unlike kind 6 and the default, which
                // pass null through.
                zallaVikPointBinding.putDefault(zallaVikFragment, "menuName", string == null ? "" : string);
                return;
            }
            // Covers every kind not listed, including 0 to 3, and writes the step text as given,
            // null included.
            default: {
                StepProgressBinding stepProgressBinding = (StepProgressBinding)this.target;
                PartsStepProgressFragment partsStepProgressFragment = (PartsStepProgressFragment)this.payload;
                String string = (String)object;
                stepProgressBinding.putDefault(partsStepProgressFragment, "stepText2", string);
                return;
            }
        }
    }
}
