package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BlueMiddleButton;
import com.dranora.w7.membersnaviandroidapp.views.BlueSmallButton;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

/**
 * Holds the receipt registration form: seven text inputs, six thumbnails, register and cancel
 * buttons, two stored fragment containers and a scroll container.
 */
public abstract class PartsZallaVikApplyRegisterReceiptBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayoutCompat sectionOne;

  public final LinearLayoutCompat sectionTwo;

  public final BlueMiddleButton registerButton;

  public final BlueSmallButton cancelButton;

  public final AppCompatImageView cameraIcon;

  public final AppCompatEditText inputOne;

  public final AppCompatTextView amountLabel;

  public final AppCompatEditText inputTwo;

  public final AppCompatEditText inputThree;

  public final AppCompatEditText inputFour;

  public final AppCompatEditText inputFive;

  public final AppCompatEditText inputSix;

  public final AppCompatEditText inputSeven;

  public final AppCompatTextView titleLabel;

  public final ThumbnailImageView thumbnailOne;

  public final ThumbnailImageView thumbnailTwo;

  public final ThumbnailImageView thumbnailThree;

  public final ThumbnailImageView thumbnailFour;

  public final ThumbnailImageView thumbnailFive;

  public final FragmentContainerView fragmentOne;

  public final LinearLayoutCompat footerRow;

  public final ThumbnailImageView thumbnailSix;

  public final NestedScrollView scrollContainer;

  public final FragmentContainerView fragmentTwo;

  /**
   * Nothing in this class assigns it; setting it is left to the abstract setter below.
   */
  public PartsZallaVikApplyRegisterReceiptViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  // extraContainer is passed by the generated layout code but not stored
  public PartsZallaVikApplyRegisterReceiptBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayoutCompat sectionOne,
      LinearLayoutCompat sectionTwo, BlueMiddleButton registerButton,
      BlueSmallButton cancelButton, AppCompatImageView cameraIcon, FragmentContainerView extraContainer,
      AppCompatEditText inputOne, AppCompatTextView amountLabel, AppCompatEditText inputTwo,
      AppCompatEditText inputThree, AppCompatEditText inputFour, AppCompatEditText inputFive,
      AppCompatEditText inputSix, AppCompatEditText inputSeven, AppCompatTextView titleLabel,
      ThumbnailImageView thumbnailOne, ThumbnailImageView thumbnailTwo,
      ThumbnailImageView thumbnailThree, ThumbnailImageView thumbnailFour,
      ThumbnailImageView thumbnailFive, FragmentContainerView fragmentOne,
      LinearLayoutCompat footerRow, ThumbnailImageView thumbnailSix,
      NestedScrollView scrollContainer, FragmentContainerView fragmentTwo) {
    // Arguments are positional, and many share a type (seven AppCompatEditText, six
    // ThumbnailImageView). A reordered call still compiles but binds the wrong views.
    // extraContainer sits between cameraIcon and inputOne, so dropping it shifts every later
    // argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.registerButton = registerButton;
    this.cancelButton = cancelButton;
    this.cameraIcon = cameraIcon;
    this.inputOne = inputOne;
    this.amountLabel = amountLabel;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.inputSeven = inputSeven;
    this.titleLabel = titleLabel;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailFive = thumbnailFive;
    this.fragmentOne = fragmentOne;
    this.footerRow = footerRow;
    this.thumbnailSix = thumbnailSix;
    this.scrollContainer = scrollContainer;
    this.fragmentTwo = fragmentTwo;
  }

  public abstract void setViewModel(PartsZallaVikApplyRegisterReceiptViewModel viewModel);
}
