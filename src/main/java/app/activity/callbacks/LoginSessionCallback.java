package app.activity.callbacks;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse;

public final class LoginSessionCallback extends u8.k_2 implements t8.l_2 {
    public final t8.l_2<LoginSessionResponse, h8.m_2> callback;

    public LoginSessionCallback(t8.l_2<? super LoginSessionResponse, h8.m_2> callback) {
        super(1);
        this.callback = (t8.l_2<LoginSessionResponse, h8.m_2>) callback;
    }

    /**
     * Passes the response through unchanged. The cast throws ClassCastException if anything other
     * than a LoginSessionResponse arrives.
     */
    @Override
    public Object invoke(Object response) {
        LoginSessionResponse resp = (LoginSessionResponse) response;
        u8.i_2.e(resp, "it");
        callback.invoke(resp);
        return h8.m_2.a;
    }
}
