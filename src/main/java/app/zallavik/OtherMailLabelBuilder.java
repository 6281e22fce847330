package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

import functions.Function1;
import runtime.LambdaBase;

/**
 * 確認メール送信先(その他メールアドレス)設定
 * @constructor その他メールアドレスを表す文字列を作成
 */
public final class OtherMailLabelBuilder extends LambdaBase implements Function1 {
    public final ZallaVikApplyFragment fragment;

    public OtherMailLabelBuilder(ZallaVikApplyFragment registerFormFragment) {
        super(1);
        this.fragment = registerFormFragment;
    }

    /**
     * The argument must be a String. It is appended after the other-address label and a full-width
     * '：'.
     */
    @Override
    public Object invoke(Object o) {
        String colon = (String) o;
        char c = '：';
        return androidx.fragment.app.v0_2.c(colon, "it").append(this.fragment.w(R.string.app_point_inquiry_confirm_mail_other_mailaddress)).append(c).append(colon).toString();
    }
}
