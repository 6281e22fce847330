package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

/**
 * Base binding holding the receipt confirm views. Each view field is final and is set once by this
 * constructor.
 */
public abstract class ZallaVikApplyConfirmReceiptBinding extends ViewDataBinding {

    /**
     * Left non-final so that setViewModel in the implementation can replace it after construction.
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

    /**
     * Views are passed in the order the implementation casts them from its bindings array.
     * Reordering these parameters means changing every caller's argument list to match.
     */
    public ZallaVikApplyConfirmReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat layout1, LinearLayoutCompat layout2, ThumbnailImageView thumbnailView1,
            ThumbnailImageView thumbnailView2, ThumbnailImageView thumbnailView3, ThumbnailImageView thumbnailView4,
            ThumbnailImageView thumbnailView5, FragmentContainerView fragmentContainer, AppCompatTextView textView1,
            AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
            AppCompatTextView textView5, AppCompatTextView textView6, LinearLayoutCompat layout3,
            ThumbnailImageView thumbnailView6, ScrollView scrollView) {
        // The local field count sizes the observer slots that the superclass keeps for this
        // binding.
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
    }
    /**
     * Implementations store the view model and decide whether a rebind follows.
     */
    public abstract void setViewModel(PartsZallaVikApplyConfirmReceiptViewModel viewModel);

}
