package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Each call sends the selection for the fragment captured at construction, so create one instance
 * per fragment.
 */
public final class MenuRefreshAction extends LambdaBase implements Function0 {
    public final ZallaVikMenuSearchFragment fragment;

    @Override
    public Object invoke() {
        ZallaVikMenuSearchFragment.GoNextClickHandler.sendSelectionResult(this.fragment);
        return UnitResult.INSTANCE;
    }
    public MenuRefreshAction(ZallaVikMenuSearchFragment zallaVikMenuSearchFragment) {
        super(0);
        this.fragment = zallaVikMenuSearchFragment;
    }
}
