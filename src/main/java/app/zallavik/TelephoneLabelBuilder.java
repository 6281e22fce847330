/*
 * Kotlin one-argument function that builds the telephone number label from the fragment's string
 * resource, a full-width '：', then the passed value.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 電話番号設定
 * @constructor 電話番号を表す文字列を作成
 */
public final class TelephoneLabelBuilder extends Lambda implements Function1 {
    public final ZallaVikApplyFragment fragment;

    public TelephoneLabelBuilder(ZallaVikApplyFragment registerFormFragment) {
        super(1);
        this.fragment = registerFormFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The value must be a String or null, since the cast throws on any other type.
        String colon = (String) o;
        char c = '：';
        return new StringBuilder().append(this.fragment.getString(R.string.app_point_inquiry_telephone_number)).append(c).append(colon).toString();
    }
}
