package app.activity.callbacks;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;

/**
 * Adapts a three-argument login result into the five-argument callback that the other login
 * actions also use.
 */
public final class LoginResponseHandler extends u8.k_2 implements t8.q_2 {
    public final t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2> callback;

    public LoginResponseHandler(t8.s_2<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, h8.m_2> handler) {
        super(3);
        this.callback = (t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2>) handler;
    }

    @Override
    public Object invoke(Object responseType, Object str, Object str2) {
        FourbsLoginResponseBase.ResponseType responseType2 = (FourbsLoginResponseBase.ResponseType) responseType;
        String first = (String) str;
        String second = (String) str2;
        u8.i_2.e(responseType2, "type");
        // Both strings pass through unchanged. The third flag comes from the type's close-app
        // setting, the fourth is true only for ERROR_MAINTENANCE, and the fifth is always false
        // here.
        this.callback.r(first, second, responseType2.isCloseApp(), responseType2 == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE, Boolean.FALSE);
        return h8.m_2.a;
    }
}
