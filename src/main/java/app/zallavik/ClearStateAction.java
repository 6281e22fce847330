package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;
import session.AppSession;

/**
 * Clears the shared AppSession on every call and holds no state, so one shared instance serves all
 * callers.
 */
public final class ClearStateAction extends LambdaBase implements Function0 {
    public static final ClearStateAction instance = new ClearStateAction();
    @Override
    public Object invoke() {
        AppSession.instance.clear();
        return UnitResult.INSTANCE;
    }
    public ClearStateAction() {
        super( 0 );
    }
}
