/*
 * Keeps the details message text in step with the view model's detailLive LiveData. setViewModel
 * and LiveData changes each set a bit and ask for a rebind. executeBindings takes and clears the
 * bits under the lock, re-registers on the current model's LiveData, sets the fragment container's
 * flag and title on the initial pass only, and copies the String value into the message view on
 * any pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel;

import adapters.TextBindingAdapter;
import bindingadapter.BindingAdapters;

public class ZallaVikDetailsBindingImpl extends ZallaVikDetailsBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The scroll view, the button and the close text are found by id in slots 3 to 5; the fragment
    // container and the message text in slots 1 and 2 are not listed here.
    viewsWithIds.put(R.id.scroll_view, 3);
    viewsWithIds.put(R.id.btn, 4);
    viewsWithIds.put(R.id.text_close, 5);
  }

  // 0x1: detail text changed, 0x2: view model set, 0x4: initial binding
  public long mDirtyFlags = -1L;

  public ZallaVikDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, viewsWithIds));
  }

  private ZallaVikDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, id 0, is reserved for detailLive.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (FragmentContainerView) bindings[1]
        , (ScrollView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
    this.fragmentView.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.messageText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The first pass runs with flags 0x4, so it sets the flag, the title and the text
        // together.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeDetailLive((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeDetailLive(androidx.lifecycle.MutableLiveData detailLive, int fieldId) {
    // Only fieldId 0 marks the text dirty; returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PartsZallaVikShowDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData detailLive = null;
    PartsZallaVikShowDetailsViewModel viewModel = mViewModel;
    java.lang.String detailLiveGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if ((viewModel != null)) {

            detailLive = viewModel.detailLive;
        }
        // Registering the current LiveData, even a null one, replaces any observer held from an
        // earlier model, so only the current model's changes reach onChangeDetailLive.
        updateLiveDataRegistration(0, detailLive);

        if (detailLive != null) {
            detailLiveGetValue = (java.lang.String) detailLive.getValue();
        }
    }
    // A detailLive change sets just 0x1, so that pass updates the message text and leaves the flag
    // and title as they were.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapters.setFlag(this.fragmentView, false);
        BindingAdapters.setTitle(this.fragmentView, this.fragmentView.getResources().getString(R.string.app_point_inquiry_show_details_title));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextBindingAdapter.setText(this.messageText, detailLiveGetValue);
    }
  }
}
