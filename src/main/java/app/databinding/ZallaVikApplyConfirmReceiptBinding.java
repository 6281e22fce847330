/*
 * Declares the views of the receipt confirmation layout, a slot for its view model, and the
 * inflate entry point, leaving setViewModel to a subclass. The constructor stores each located
 * view under a numbered name. It then assigns descriptive alias fields that refer to those same
 * views, so either name reaches the same widget. Which numbered view each alias gets is set only
 * by the assignments at the end of the constructor, so that mapping must be kept in step when
 * views are added or reordered.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

public abstract class ZallaVikApplyConfirmReceiptBinding extends ViewDataBinding {

    /**
     * This field is not assigned in the constructor, so it is null until something sets it.
     */
    public PartsZallaVikApplyConfirmReceiptViewModel viewModel;
    public final LinearLayoutCompat layout1;
    public final LinearLayoutCompat layout2;
    public final ThumbnailImageView thumbnailView1;
    public final ThumbnailImageView thumbnailView2;
    public final ThumbnailImageView thumbnailView3;
    public final ThumbnailImageView thumbnailView4;
    public final ThumbnailImageView thumbnailView5;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final LinearLayoutCompat layout3;
    public final ThumbnailImageView thumbnailView6;
    /** Names the callers use for the views above. */
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView amountLabel;
    public final AppCompatTextView addressLabel;
    public final AppCompatTextView pointLabel;
    public final AppCompatTextView dateLabel;
    public final AppCompatTextView telLabel;
    public final ThumbnailImageView frontImage;
    public final ThumbnailImageView backImage;
    public final ThumbnailImageView sideImage;
    public final ThumbnailImageView topImage;
    public final ThumbnailImageView bottomImage;
    public final ThumbnailImageView extraImage;
    public final LinearLayoutCompat backImageLayout;
    public final LinearLayoutCompat frontImageLayout;

    public ZallaVikApplyConfirmReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat layout1, LinearLayoutCompat layout2, ThumbnailImageView thumbnailView1,
            ThumbnailImageView thumbnailView2, ThumbnailImageView thumbnailView3, ThumbnailImageView thumbnailView4,
            ThumbnailImageView thumbnailView5, FragmentContainerView fragmentContainer, AppCompatTextView textView1,
            AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
            AppCompatTextView textView5, AppCompatTextView textView6, LinearLayoutCompat layout3,
            ThumbnailImageView thumbnailView6, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.thumbnailView1 = thumbnailView1;
        this.thumbnailView2 = thumbnailView2;
        this.thumbnailView3 = thumbnailView3;
        this.thumbnailView4 = thumbnailView4;
        this.thumbnailView5 = thumbnailView5;
        this.fragmentContainer = fragmentContainer;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.layout3 = layout3;
        this.thumbnailView6 = thumbnailView6;
        // Text aliases: textView1 is name, textView2 address, textView3 tel, textView4 date,
        // textView5 amount and textView6 point. They must come after the numbered fields, or they
        // would read null.
        this.nameLabel = this.textView1;
        this.amountLabel = this.textView5;
        this.addressLabel = this.textView2;
        this.pointLabel = this.textView6;
        this.dateLabel = this.textView4;
        this.telLabel = this.textView3;
        // Image aliases follow the numbering in order, from thumbnailView1 as front through
        // thumbnailView6 as extra.
        this.frontImage = this.thumbnailView1;
        this.backImage = this.thumbnailView2;
        this.sideImage = this.thumbnailView3;
        this.topImage = this.thumbnailView4;
        this.bottomImage = this.thumbnailView5;
        this.extraImage = this.thumbnailView6;
        // Layout aliases run the other way: layout1 is backImageLayout and layout2 is
        // frontImageLayout, while layout3 has no alias.
        this.backImageLayout = this.layout1;
        this.frontImageLayout = this.layout2;
    }
    /**
     * Implementations decide how a given view model is stored and bound; this class only declares
     * the field.
     */
    public abstract void setViewModel(PartsZallaVikApplyConfirmReceiptViewModel viewModel);

    public static ZallaVikApplyConfirmReceiptBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_parts_point_inquiry_apply_confirm_receipt and returns its binding as
        // this type, with attachToRoot controlling whether the view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply_confirm_receipt, root, attachToRoot);
    }
}
