/*
 * Builds a display line for a given value: two strings from the fragment's resources, joined by
 * char 12539, then char 65306, then the value.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

public final class ApplicantKanaNameFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ZallaVikApplyFragment fragment;

    public ApplicantKanaNameFormatter(ZallaVikApplyFragment zallaVikApplyFragment) {
        super(1);
        this.fragment = zallaVikApplyFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A non-String argument throws ClassCastException, and a null value is appended as the
        // text "null".
        String it = (String) o;
        return new StringBuilder().append(this.fragment.getString(R.string.app_point_inquiry_applicant_katakana)).append((char) 12539).append(this.fragment.getString(R.string.app_point_inquiry_applicant_family_name_katakana)).append((char) 65306).append(it).toString();
    }
}
