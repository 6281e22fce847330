/*
 * Declares the binding for a three-step progress layout: three step markers, two bars and one text
 * label per step. All eight views come from the constructor and are kept in final fields.
 * Instances come from inflate, which hands fragment_parts_step_progress to DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressViewModel;

public abstract class PartsStepProgressBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each argument is stored in the field of the same name. This parameter order must match the
   * casts in PartsStepProgressBindingImpl, which pass slots 6, 7, 8, 4, 5, 1, 2 and 3 in turn.
   */
  public PartsStepProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View progressStep0, View progressStep1, View progressStep2, View progressBar1,
      View progressBar2, TextView stepText0, TextView stepText1, TextView stepText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressStep0 = progressStep0;
    this.progressStep1 = progressStep1;
    this.progressStep2 = progressStep2;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.stepText0 = stepText0;
    this.stepText1 = stepText1;
    this.stepText2 = stepText2;
  }

  public final View progressStep0;

  public final View progressStep1;

  public final View progressStep2;

  public final View progressBar1;

  public final View progressBar2;

  public final TextView stepText0;

  public final TextView stepText1;

  public final TextView stepText2;

  public abstract void setViewModel(PartsStepProgressViewModel viewModel);

  public static PartsStepProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_step_progress, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsStepProgressViewModel getViewModel() {
    return null;
  }
}
