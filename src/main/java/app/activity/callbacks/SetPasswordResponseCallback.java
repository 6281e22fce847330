package app.activity.callbacks;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;

public final class SetPasswordResponseCallback extends u8.k_2 implements t8.l_2 {
    public final t8.l_2<SetIDPWDTResponse, h8.m_2> callback;

    public SetPasswordResponseCallback(t8.l_2<? super SetIDPWDTResponse, h8.m_2> callback) {
        super(1);
        this.callback = (t8.l_2<SetIDPWDTResponse, h8.m_2>) callback;
    }

    @Override
    public Object invoke(Object response) {
        SetIDPWDTResponse resp = (SetIDPWDTResponse) response;
        u8.i_2.e(resp, "it");
        callback.invoke(resp);
        return h8.m_2.a;
    }
}
