/*
 * Kotlin one-argument function that builds a label from two string resources of the held fragment
 * and the given value, joined as first resource, '・', second resource, full-width '：', then the
 * value.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * ポイント照会申込の各項目設定
 */
public final class ApplicantKanaLabelBuilder extends Lambda implements Function1 {
    public final ZallaVikApplyFragment fragment;

    public ApplicantKanaLabelBuilder(ZallaVikApplyFragment registerFormFragment) {
        super(1);
        this.fragment = registerFormFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a String or null; a null value is appended as the text "null".
        String colon = (String) o;
        char c = '・';
        char c2 = '：';
        return new StringBuilder().append(this.fragment.getString(R.string.app_point_inquiry_applicant_katakana)).append(c).append(this.fragment.getString(R.string.app_point_inquiry_applicant_first_name_katakana)).append(c2).append(colon).toString();
    }
}
