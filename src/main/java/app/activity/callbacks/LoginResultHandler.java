package app.activity.callbacks;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;

public final class LoginResultHandler extends u8.k_2 implements t8.q_2 {
    public final t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2> callback;

    public LoginResultHandler(t8.s_2<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, h8.m_2> callback) {
        super(3);
        this.callback = (t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2>) callback;
    }

    @Override
    public Object invoke(Object responseType, Object p1, Object p2) {
        FourbsLoginResponseBase.ResponseType type = (FourbsLoginResponseBase.ResponseType) responseType;
        String errorCode = (String) p1;
        String errorBody = (String) p2;
        u8.i_2.e(type, "type");
        // Both strings pass through unchanged. The third flag comes from the type's close-app
        // setting, the fourth is true only for ERROR_MAINTENANCE, and the fifth is always false.
        this.callback.r(errorCode, errorBody,
                type.isCloseApp(),
                type == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE,
                false);
        return h8.m_2.a;
    }
}
