/*
 * Routes dialog results and observed values through one class, with the kind set in the
 * constructor picking the branch in both callbacks. The two captured objects are stored untyped
 * and cast per branch, so the kind and the objects must be chosen together or the cast fails when
 * the callback fires. On a result, the class runs the optional Function0 held in target and then
 * dismisses the dialog in payload. On a change, it passes the value under a branch-specific key,
 * along with the fragment in payload, to the binder's putDefault.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.dialogs.AlertCriticalErrorDialog;
import app.dialog.network.DialogFactory;
import app.hilt.fragments.BottomupHeaderFragmentBinder;
import kotlin.jvm.functions.Function0;
import app.zallavik.ApplyCameraBinder;
import app.zallavik.ApplyConfirmReceiptFragment;
import app.zallavik.PartsZallaVikApplyCameraFragment;
import app.zallavik.ReceiptArgumentBinder;
import app.zallavik.subparts.ZallaVikFragment;
import app.zallavik.subparts.ZallaVikPointBinding;
import app.zallavik.subparts.ReceiptFormBinding;
import app.zallavik.subparts.ReceiptFormFragment;
import app.zallavik.subparts.StepProgressBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;

// One shared callback class; kind selects which captured objects are used and what is done with them.
public final class CallbackRouter implements FragmentResultListener, Observer {
    /**
     * Result kinds are 1, 2 and any other value. Change kinds are 4 to 9 and any other value.
     */
    public final int kind;
    /**
     * Holds a Function0 in the result branches, where null skips the call, or a binder in the
     * change branches.
     */
    public final Object target;
    /**
     * Holds the dialog to dismiss, or the fragment passed to putDefault.
     */
    public final Object payload;

    /**
     * Arguments are taken in the order target, payload, kind.
     */
    public CallbackRouter(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.payload = object2;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Kind 1 dismisses a DialogFactory and kind 2 an AlertCriticalErrorDialog. Any other kind
        // dismisses the dialog passed in.
        switch (this.kind) {
            case 1: {
                Function0 function0 = (Function0)this.target;
                DialogFragment dialog = (DialogFactory)this.payload;
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismissal comes after the callback and happens whether or not a callback was
                // given.
                dialog.dismiss();
                return;
            }
            case 2: {
                Function0 function0 = (Function0)this.target;
                DialogFragment dialog = (AlertCriticalErrorDialog)this.payload;
                if (function0 != null) {
                    function0.invoke();
                }
                dialog.dismiss();
                return;
            }
            default: {
                Function0 function0 = (Function0)this.target;
                // Casts only to DialogFragment, so this branch accepts any dialog subclass.
                DialogFragment dialog = (DialogFragment)this.payload;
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
        int kind = this.kind;
        // Shared fallback that kinds 4 to 7 use in place of a null string, so those branches never
        // pass null to putDefault.
        String empty = "";
        switch (kind) {
            case 4: {
                ApplyCameraBinder applyCameraBinder = (ApplyCameraBinder)this.target;
                PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment = (PartsZallaVikApplyCameraFragment)this.payload;
                String string = (String)object;
                // Example: a null amount is sent as "" under lastAmount, while "1200" is sent as
                // is.
                applyCameraBinder.putDefault(partsZallaVikApplyCameraFragment, "lastAmount", string != null ? string : empty);
                return;
            }
            case 5: {
                ReceiptArgumentBinder receiptArgumentBinder = (ReceiptArgumentBinder)this.target;
                ApplyConfirmReceiptFragment applyConfirmReceiptFragment = (ApplyConfirmReceiptFragment)this.payload;
                String string = (String)object;
                receiptArgumentBinder.putDefault(applyConfirmReceiptFragment, "status", string != null ? string : empty);
                return;
            }
            case 6: {
                ZallaVikPointBinding zallaVikPointBinding = (ZallaVikPointBinding)this.target;
                ZallaVikFragment zallaVikFragment = (ZallaVikFragment)this.payload;
                String string = (String)object;
                zallaVikPointBinding.putDefault(zallaVikFragment, "pointRate", string != null ? string : empty);
                return;
            }
            case 7: {
                ReceiptFormBinding receiptFormBinding = (ReceiptFormBinding)this.target;
                ReceiptFormFragment receiptFormFragment = (ReceiptFormFragment)this.payload;
                String string = (String)object;
                receiptFormBinding.putDefault(receiptFormFragment, "userList", string != null ? string : empty);
                return;
            }
            case 8: {
                StepProgressBinding stepProgressBinding = (StepProgressBinding)this.target;
                PartsStepProgressFragment partsStepProgressFragment = (PartsStepProgressFragment)this.payload;
                // Kind 8 is the only branch here that expects an Integer, and a null Integer is
                // passed through without being replaced.
                Integer n = (Integer)object;
                stepProgressBinding.putDefault(partsStepProgressFragment, "step", n);
                return;
            }
            case 9: {
                BottomupHeaderFragmentBinder bottomupHeaderFragmentBinder = (BottomupHeaderFragmentBinder)this.target;
                BaseFragment baseFragment = (BaseFragment)this.payload;
                String string = (String)object;
                // Kind 9 ignores null or empty titles: "" makes no call, while "Home" is passed on
                // under title.
                if (!(string == null || string.length() == 0)) {
                    bottomupHeaderFragmentBinder.putDefault(baseFragment, "title", string);
                }
                return;
            }
            // Covers every kind not listed, including 0 to 3, and writes the same title key
            // without filtering, so null and empty strings reach putDefault.
            default: {
                ArgumentStore titleBinder = (ArgumentStore)this.target;
                BaseFragment baseFragment = (BaseFragment)this.payload;
                String string = (String)object;
                titleBinder.putDefault(baseFragment, "title", string);
                return;
            }
        }
    }
}
