/*
 * Declares the abstract view binding for the camera bottom bar layout. The constructor takes
 * eleven views and stores each one in a final field, then points four more fields at four of those
 * same views, so two names reach one object. The static inflate method inflates
 * fragment_parts_camera_bottom through DataBindingUtil.inflate and returns the result as this
 * type. setViewModel is left to the subclass, and getViewModel always answers null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomViewModel;

public abstract class PartsCameraBottomBinding extends ViewDataBinding {
  /**
   * Blank final constant whose single assignment, to zero, is in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final LinearLayoutCompat albumButton;

  public final LinearLayoutCompat album2Button;

  public final AppCompatImageView cameraButton;

  public final AppCompatImageView camera2Button;

  public final FrameLayout confirmBottom;

  public final LinearLayoutCompat entryButton;

  public final FrameLayout evidenceBottom;

  public final LinearLayoutCompat readAgainButton;

  public final FrameLayout readBottom;

  public final FrameLayout removeBottom;

  public final LinearLayoutCompat removeButton;
  /** Names the callers use for the views above. */
  public final LinearLayoutCompat albumButton2;
  public final AppCompatImageView cameraButton2;
  public final AppCompatImageView captureButton;
  public final LinearLayoutCompat selectButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public PartsCameraBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat albumButton, LinearLayoutCompat album2Button,
      AppCompatImageView cameraButton, AppCompatImageView camera2Button,
      FrameLayout confirmBottom, LinearLayoutCompat entryButton, FrameLayout evidenceBottom,
      LinearLayoutCompat readAgainButton, FrameLayout readBottom, FrameLayout removeBottom,
      LinearLayoutCompat removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.album2Button = album2Button;
    this.cameraButton = cameraButton;
    this.camera2Button = camera2Button;
    this.confirmBottom = confirmBottom;
    this.entryButton = entryButton;
    this.evidenceBottom = evidenceBottom;
    this.readAgainButton = readAgainButton;
    this.readBottom = readBottom;
    this.removeBottom = removeBottom;
    this.removeButton = removeButton;
    // Each alias copies a field that has just been set, so the alias and its source hold the same
    // view: albumButton2 is album2Button, cameraButton2 is camera2Button, captureButton is
    // cameraButton and selectButton is albumButton. A change made through either name shows on the
    // same widget.
    this.albumButton2 = this.album2Button;
    this.cameraButton2 = this.camera2Button;
    this.captureButton = this.cameraButton;
    this.selectButton = this.albumButton;
  }

  /**
   * getViewModel below reads nothing, so whatever a subclass does with this model never comes back
   * through the getter.
   */
  public abstract void setViewModel(PartsCameraBottomViewModel viewModel);

  public static PartsCameraBottomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_camera_bottom, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsCameraBottomViewModel getViewModel() {
    return null;
  }
}
