package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;
import session.AppSession;

/**
 * The flag is fixed at construction, so a different choice needs a new instance; there is no
 * shared one.
 */
public final class ConditionalRefreshAction extends LambdaBase implements Function0 {
    public final boolean show;

    @Override
    public Object invoke() {
        if (this.show) {
            AppSession.instance.clear();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * @param show Trueの場合のみセッションをクリアする
     */
    public ConditionalRefreshAction(boolean show) {
        super(0);
        this.show = show;
    }
}
