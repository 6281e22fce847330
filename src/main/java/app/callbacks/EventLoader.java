/*
 * Serves both dialog results and observed values in one class, with the kind chosen at
 * construction picking the branch. The captured store and event objects play fixed roles: the
 * callback or binder comes first, and the dialog or fragment comes second. Result branches run the
 * optional callback and then dismiss the dialog. Change branches write the value under a fixed key
 * through putDefault, and each branch casts to its own types.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import app.dialog.alert.AlertCommonDialog;
import app.ui.base.BaseFragment;
import app.dialogs.AlertCriticalErrorDialog;
import app.hilt.fragments.BottomupHeaderFragmentBinder;
import kotlin.jvm.functions.Function0;
import app.zallavik.ApplyErrorBinder;
import app.zallavik.PartsZallaVikApplyFragment;
import app.zallavik.subparts.ZallaVikFragment;
import app.zallavik.subparts.ZallaVikPointBinding;
import app.zallavik.subparts.ShowErrorBinding;
import app.zallavik.subparts.StepProgressBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;


// One shared callback class; kind selects which captured objects are used and what is done with them.
public final class EventLoader implements FragmentResultListener, Observer {
    /**
     * Kind 2 selects the critical-error dialog for results, and kinds 4 to 7 select the change
     * branches; all other values fall to the defaults.
     */
    public final int kind;
    /**
     * Holds a Function0 for result kinds or a binder for change kinds; a null Function0 skips the
     * callback.
     */
    public final Object store;
    /**
     * Holds the dialog to dismiss, or the fragment passed to putDefault, and is cast before use.
     */
    public final Object event;

    public EventLoader(Object object, Object object2, int n) {
        this.kind = n;
        this.store = object;
        this.event = object2;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (this.kind) {
            case 2: {
                Function0 function0 = (Function0)this.store;
                DialogFragment dialog = (AlertCriticalErrorDialog)this.event;
                if (function0 != null) {
                    function0.invoke();
                }
                // The dialog is dismissed after the callback, even when no callback was supplied.
                dialog.dismiss();
                return;
            }
            default: {
                Function0 function0 = (Function0)this.store;
                DialogFragment dialog = (AlertCommonDialog)this.event;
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
        // Stands in for null strings in kinds 4, 5 and 6; kind 7 and the default do not use it.
        String empty = "";
        switch (kind) {
            case 4: {
                ApplyErrorBinder applyErrorBinder = (ApplyErrorBinder)this.store;
                PartsZallaVikApplyFragment partsZallaVikApplyFragment = (PartsZallaVikApplyFragment)this.event;
                String string = (String)object;
                // Example: null error text is sent as "" under inputError, so null never reaches
                // putDefault from this branch.
                applyErrorBinder.putDefault(partsZallaVikApplyFragment, "inputError", string != null ? string : empty);
                return;
            }
            case 5: {
                ZallaVikPointBinding zallaVikPointBinding = (ZallaVikPointBinding)this.store;
                ZallaVikFragment zallaVikFragment = (ZallaVikFragment)this.event;
                String string = (String)object;
                zallaVikPointBinding.putDefault(zallaVikFragment, "limitInfo", string != null ? string : empty);
                return;
            }
            case 6: {
                ShowErrorBinding showErrorBinding = (ShowErrorBinding)this.store;
                PartsShowErrorFragment partsShowErrorFragment = (PartsShowErrorFragment)this.event;
                String string = (String)object;
                showErrorBinding.putDefault(partsShowErrorFragment, "errorText", string != null ? string : empty);
                return;
            }
            case 7: {
                StepProgressBinding stepProgressBinding = (StepProgressBinding)this.store;
                PartsStepProgressFragment partsStepProgressFragment = (PartsStepProgressFragment)this.event;
                String string = (String)object;
                // Passes null through as is, unlike kinds 4 to 6.
                stepProgressBinding.putDefault(partsStepProgressFragment, "stepText2", string);
                return;
            }
            // Every unlisted kind, including 0 to 3 and any value above 7, sets the back-button
            // flag from a Boolean, and a null Boolean goes through unchanged.
            default: {
                BottomupHeaderFragmentBinder bottomupHeaderFragmentBinder = (BottomupHeaderFragmentBinder)this.store;
                BaseFragment baseFragment = (BaseFragment)this.event;
                Boolean bl = (Boolean)object;
                bottomupHeaderFragmentBinder.putDefault(baseFragment, "isShowBackButton", bl);
                return;
            }
        }
    }
}
