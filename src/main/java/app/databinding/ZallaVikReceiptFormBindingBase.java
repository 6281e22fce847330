/*
 * Abstract base for the receipt form binding that holds the container and title views and the
 * current PartsZallaVikReceiptFormViewModel, all set by the subclass. inflate builds a binding for
 * the fragment_parts_point_inquiry_receipt_form layout through DataBindingUtil. getViewModel
 * returns the model last stored by setViewModel, or null before that.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel;

public abstract class ZallaVikReceiptFormBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat mContainer;
    public final AppCompatTextView mTitleText;
    /**
     * Read by ReceiptFormBinding.executeBindings at the start of each pass.
     */
    public PartsZallaVikReceiptFormViewModel mViewModel;

    public static final int sLayoutIndex = 0;

    public ZallaVikReceiptFormBindingBase(Object bindingComponent, View root, int localFieldCount,
        LinearLayoutCompat container, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
        this.mTitleText = titleText;
    }

    public abstract void setViewModel(PartsZallaVikReceiptFormViewModel viewModel);

    public static ZallaVikReceiptFormBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_receipt_form, root, attachToRoot);
    }

    public PartsZallaVikReceiptFormViewModel getViewModel() {
        return mViewModel;
    }
}
