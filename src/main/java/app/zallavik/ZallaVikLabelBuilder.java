/*
 * Builds a label from two string resources and a value: the applicant text, a katakana middle dot,
 * the family-name text, a full-width colon, then the value, so "X" becomes applicant・family
 * name：X.
 */
package app.zallavik;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZallaVikLabelBuilder extends
    Lambda implements Function1 {
  public final ZallaVikApplyFragment fragment;

  public ZallaVikLabelBuilder(ZallaVikApplyFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object o) {
    String value = (String) o;
    StringBuilder sb = new StringBuilder();

    // getString throws IllegalStateException when the fragment has no context; a null value is
    // appended as the text null.
    String applicant = this.fragment.getString(
        com.dranora.w7.membersnaviandroidapp.R.string.app_point_inquiry_applicant);
    sb.append(applicant).append('\u30fb');

    String familyName = this.fragment.getString(
        com.dranora.w7.membersnaviandroidapp.R.string.app_point_inquiry_applicant_family_name);
    sb.append(familyName).append('\uff1a');

    sb.append(value);
    return sb.toString();
  }
}
