package mypage.actions;

import logout.LogoutHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton given to the critical error dialog. It closes the app through
 * LogoutHandler.
 */
public final class NoOpDefaultAction extends Lambda implements Function0 {
    public static final NoOpDefaultAction INSTANCE = new NoOpDefaultAction();

    public NoOpDefaultAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }
}
