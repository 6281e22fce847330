/*
 * Kotlin one-argument function that builds the label for the confirmation entry of the other mail
 * address: the fragment's string resource, a full-width '：', then the passed value.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 確認メール送信先(その他メールアドレス確認用)設定
 * @constructor その他メールアドレス(確認用)を表す文字列を作成
 */
public final class OtherMailConfirmLabelBuilder extends Lambda implements Function1 {
    public final ZallaVikApplyFragment fragment;

    public OtherMailConfirmLabelBuilder(ZallaVikApplyFragment registerFormFragment) {
        super(1);
        this.fragment = registerFormFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The value must be a String or null, since the cast throws on any other type and null is
        // appended as "null".
        String colon = (String) o;
        char c = '：';
        return new StringBuilder().append(this.fragment.getString(R.string.app_point_inquiry_confirm_mail_other_mailaddress_confirm)).append(c).append(colon).toString();
    }
}
