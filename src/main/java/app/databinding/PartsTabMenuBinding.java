/*
 * Declares the binding for a four-tab menu: home, my page, other and search. Each tab has a
 * clickable LinearLayoutCompat, a label for the unselected state and a label for the selected
 * state. The subclass passes all twelve views to the constructor, which stores each in its final
 * field. inflate hands fragment_parts_tabmenu to DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuViewModel;

public abstract class PartsTabMenuBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters come as buttons, then unselected labels, then selected labels, each group in home,
   * mypage, other, search order. PartsTabMenuBindingImpl must pass its slots in exactly this
   * order; for example, slot 7 goes second as mypageButton.
   */
  public PartsTabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat homeButton, LinearLayoutCompat mypageButton, LinearLayoutCompat otherButton,
      LinearLayoutCompat searchButton, AppCompatTextView homeUnselectedLabel,
      AppCompatTextView mypageUnselectedLabel, AppCompatTextView otherUnselectedLabel,
      AppCompatTextView searchUnselectedLabel, AppCompatTextView selectedHomeLabel,
      AppCompatTextView selectedMypageLabel, AppCompatTextView selectedOtherLabel,
      AppCompatTextView selectedSearchLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeButton = homeButton;
    this.mypageButton = mypageButton;
    this.otherButton = otherButton;
    this.searchButton = searchButton;
    this.homeUnselectedLabel = homeUnselectedLabel;
    this.mypageUnselectedLabel = mypageUnselectedLabel;
    this.otherUnselectedLabel = otherUnselectedLabel;
    this.searchUnselectedLabel = searchUnselectedLabel;
    this.selectedHomeLabel = selectedHomeLabel;
    this.selectedMypageLabel = selectedMypageLabel;
    this.selectedOtherLabel = selectedOtherLabel;
    this.selectedSearchLabel = selectedSearchLabel;
  }

  /**
   * No field here records which tab is selected; the class only holds view references.
   */
  public final LinearLayoutCompat homeButton;

  public final LinearLayoutCompat mypageButton;

  public final LinearLayoutCompat otherButton;

  public final LinearLayoutCompat searchButton;

  public final AppCompatTextView homeUnselectedLabel;

  public final AppCompatTextView mypageUnselectedLabel;

  public final AppCompatTextView otherUnselectedLabel;

  public final AppCompatTextView searchUnselectedLabel;

  public final AppCompatTextView selectedHomeLabel;

  public final AppCompatTextView selectedMypageLabel;

  public final AppCompatTextView selectedOtherLabel;

  public final AppCompatTextView selectedSearchLabel;

  public abstract void setViewModel(PartsTabMenuViewModel viewModel);

  public static PartsTabMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_tabmenu, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsTabMenuViewModel getViewModel() {
    return null;
  }
}
