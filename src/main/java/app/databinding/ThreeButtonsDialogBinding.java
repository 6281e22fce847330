/*
 * Declares the binding type for the three-button dialog layout. It holds three Button views and
 * inflates the layout through DataBindingUtil; setViewModel is left to a subclass and no model is
 * kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.dranora.w7.membersnaviandroidapp.dialogs.threebuttonsdialog.ThreeButtonsDialogViewModel;

public abstract class ThreeButtonsDialogBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * The buttons are stored in argument order as first, second and third.
   */
  public ThreeButtonsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public abstract void setViewModel(ThreeButtonsDialogViewModel viewModel);

  /**
   * Inflates R.layout.dialog_three_buttons, attaching it to root when attachToRoot is true.
   */
  public static ThreeButtonsDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.dialog_three_buttons, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public ThreeButtonsDialogViewModel getViewModel() {
    return null;
  }
}
