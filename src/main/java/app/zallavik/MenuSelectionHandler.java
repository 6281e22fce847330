/*
 * A one-argument callback that, when it receives a Boolean, opens a new ReceiptRegisterFragment as
 * a bottom-up screen. The screen's arguments come from the presenter's buildReceiptArguments,
 * given the stored menu, null and the received flag.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse;

import app.ui.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuSelectionHandler
extends Lambda
implements Function1 {
    public final ZallaVikApplyFragment presenter;
    public final CafePointEntryInfoResponse.selectedMenu menu;

    public MenuSelectionHandler(ZallaVikApplyFragment presenter, CafePointEntryInfoResponse.selectedMenu menu) {
        super(1);
        this.presenter = presenter;
        this.menu = menu;
    }

    @Override
    public Object invoke(Object o) {
        Boolean it = (Boolean) o;
        // The presenter is cast to PartsZallaVikApplyFragment, so any other ZallaVikApplyFragment
        // throws ClassCastException. A null flag is passed through as-is to buildReceiptArguments.
        this.presenter.showBottomUpScreen(new ReceiptRegisterFragment(), ((PartsZallaVikApplyFragment) this.presenter).buildReceiptArguments(this.menu, null, it), true);
        return Unit.INSTANCE;
    }
}
