/*
 * Declares the binding type for the details layout. It holds a button container, a fragment
 * container and a message text, and keeps the view model that setViewModel stores for
 * getViewModel. The subclass puts a title on the fragment container and copies the model's detail
 * text into the message view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel;

public abstract class ZallaVikDetailsBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public PartsZallaVikShowDetailsViewModel mViewModel;

  public ZallaVikDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainer, FragmentContainerView fragmentView, ScrollView scrollView,
      AppCompatTextView textClose, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.fragmentView = fragmentView;
    this.messageText = messageText;
    // btn is the same FrameLayout as buttonContainer, so either name reaches the same view.
    this.btn = this.buttonContainer;
  }

  public final FrameLayout buttonContainer;

  public final FragmentContainerView fragmentView;

  public final AppCompatTextView messageText;
  /** Names the callers use for the views above. */
  public final FrameLayout btn;

  public abstract void setViewModel(PartsZallaVikShowDetailsViewModel viewModel);

  public static ZallaVikDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_show_details, root, attachToRoot);
  }

  /**
   * Null until setViewModel runs.
   */
  public PartsZallaVikShowDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
