package app.login.fragments;

import h8.UnitResult;

import t8.Function0;

import u8.LambdaBase;

/**
 * Refreshes only when the flag passed at construction is true. Otherwise it does nothing.
 */
public final class FlaggedAction extends LambdaBase implements Function0 {
    public final boolean flag;

    public FlaggedAction(boolean flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        if (this.flag) {
            t.StateHolder.instance.refresh();
        }

        return UnitResult.INSTANCE;
    }
}
