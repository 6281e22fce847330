/*
 * Declares the abstract binding type for the apply form. It holds the view model that subclasses
 * receive through setViewModel and inflates the form layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel;

/**
 * Binding base class for the point inquiry apply form.
 * @see PartsZallaVikApplyFormViewModel
 */
public abstract class PartsZallaVikApplyFormBinding extends ViewDataBinding {
    public final static int FORM_STATE_NONE = 0;


    public PartsZallaVikApplyFormViewModel viewModel;

    public PartsZallaVikApplyFormBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(PartsZallaVikApplyFormViewModel viewModel);

    /**
     * The generic return of DataBindingUtil.inflate is inferred as this type, so the layout's
     * generated binding must extend this class or the cast fails.
     */
    public static PartsZallaVikApplyFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply_form, root, attachToRoot);
    }
}
