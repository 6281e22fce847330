/*
 * Reacts to check changes on the apply form. Any change marks the view model as edited, and a
 * change to checked also calls checkInput. Only when the changed button is mailOption3 does it
 * animate the areaInquiryPoint area open or closed.
 */
package app.zallavik;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.databinding.PartsZallaVikApplyBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedCheckChangeListener implements
    CompoundButton.OnCheckedChangeListener {
  /**
   * Must be a PartsZallaVikApplyFragment at runtime, because onCheckedChanged casts it to reach
   * getViewModel; any other subclass throws ClassCastException.
   */
  public final ZallaVikApplyFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    ZallaVikApplyFragment f = this.fragment;
    Intrinsics.checkNotNullParameter(f, "this$0");
    ((PartsZallaVikApplyFragment) f).getViewModel().setEdited(true);

    if (checked) {
      ((PartsZallaVikApplyFragment) f).getViewModel().checkInput();
    }

    // The binding is asserted non-null, so this listener may only fire while the fragment's view
    // binding exists.
    Object binding = f.binding;
    Intrinsics.checkNotNull(binding);
    // Other buttons stop here, after the view model update.
    if (Intrinsics.areEqual(button, ((PartsZallaVikApplyBindingBase) binding).mailOption3)) {
      Object b2 = f.binding;
      Intrinsics.checkNotNull(b2);

      ViewGroup areaInquiryPoint = ((PartsZallaVikApplyBindingBase) b2).areaInquiryPoint;
      // When expanding, scale is reset to zero with the pivot on the top edge, so the area grows
      // downward from the top. Both directions run for 200 ms.
      if (checked) {
        areaInquiryPoint.setScaleY(0.0f);
      }
      // The pivot is set in both directions, so collapsing also shrinks toward the top edge;
      // collapse starts from the current scale, not from 1.
      areaInquiryPoint.setPivotY(0.0f);

      if (checked) {
        areaInquiryPoint.animate()
            .scaleY(1.0f)
            .setDuration(200L)
            .withStartAction(() -> areaInquiryPoint.setVisibility(android.view.View.VISIBLE));
      } else {
        // GONE is applied only after the shrink ends, so the area keeps its layout space while it
        // animates.
        areaInquiryPoint.animate()
            .scaleY(0.0f)
            .setDuration(200L)
            .withEndAction(() -> areaInquiryPoint.setVisibility(android.view.View.GONE));
      }
    }
  }

  public AnimatedCheckChangeListener(ZallaVikApplyFragment fragment) {
    this.fragment = fragment;
  }
}
