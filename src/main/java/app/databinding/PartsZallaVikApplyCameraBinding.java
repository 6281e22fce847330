/*
 * Declares the binding for the camera screen: a camera control fragment, a preview TextureView, a
 * picture image, a receipt frame, an amount text, five evidence thumbnails and an evidence
 * fragment container. The constructor stores each view once, then exposes five of them again under
 * second names. A mutable viewModel field holds the model that
 * PartsZallaVikApplyCameraBindingImpl.setViewModel assigns. inflate hands
 * fragment_parts_point_inquiry_apply_camera to DataBindingUtil.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

public abstract class PartsZallaVikApplyCameraBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Twelve views come in. The subclass casts slots 13, 6, 4, 8 to 12, 1, 3, 5 and 7 into these
   * parameters in this order.
   */
  public PartsZallaVikApplyCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView cameraControl, View cameraPilot,
      TextureView cameraPreview, ThumbnailImageView evidenceImage1, ThumbnailImageView evidenceImage2,
      ThumbnailImageView evidenceImage3, ThumbnailImageView evidenceImage4,
      ThumbnailImageView evidenceImage5, FragmentContainerView evidenceFragment,
      AppCompatImageView pictureImage, FrameLayout receiptFrame, AppCompatTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraControl = cameraControl;
    this.cameraPilot = cameraPilot;
    this.cameraPreview = cameraPreview;
    this.evidenceImage1 = evidenceImage1;
    this.evidenceImage2 = evidenceImage2;
    this.evidenceImage3 = evidenceImage3;
    this.evidenceImage4 = evidenceImage4;
    this.evidenceImage5 = evidenceImage5;
    this.evidenceFragment = evidenceFragment;
    this.pictureImage = pictureImage;
    this.receiptFrame = receiptFrame;
    this.amountText = amountText;
    // These alias assignments copy references already stored above, so each second name is the
    // very same view object. They must stay after the fields they read.
    this.nextButton = this.cameraPilot;
    this.header = this.evidenceFragment;
    this.guideArea = this.receiptFrame;
    this.captureArea = this.cameraPreview;
    this.confirmArea = this.pictureImage;
  }

  public final FragmentContainerView cameraControl;

  public final View cameraPilot;

  public final TextureView cameraPreview;

  public final ThumbnailImageView evidenceImage1;

  public final ThumbnailImageView evidenceImage2;

  public final ThumbnailImageView evidenceImage3;

  public final ThumbnailImageView evidenceImage4;

  public final ThumbnailImageView evidenceImage5;

  public final FragmentContainerView evidenceFragment;

  /**
   * Public and not final. PartsZallaVikApplyCameraBindingImpl.c reads it on each pass to choose
   * the evidence area's visibility, and a null model makes that area GONE.
   */
  public PartsZallaVikApplyCameraViewModel viewModel;

  public final AppCompatImageView pictureImage;

  public final FrameLayout receiptFrame;

  public final AppCompatTextView amountText;
  /** Names the callers use for the views above. */
  public final FragmentContainerView header;
  /**
   * guideArea is receiptFrame, captureArea is cameraPreview and confirmArea is pictureImage, all
   * set in the constructor.
   */
  public final FrameLayout guideArea;
  public final TextureView captureArea;
  public final AppCompatImageView confirmArea;
  /** Names the callers use for the views above. */
  public final View nextButton;

  public abstract void setViewModel(PartsZallaVikApplyCameraViewModel viewModel);

  public static PartsZallaVikApplyCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply_camera, root, attachToRoot);
  }
}
