package app.login.fragments;

import h8.UnitResult;

import t8.Function0;

import u8.LambdaBase;

/**
 * Refreshes only when the flag passed at construction is true. Otherwise it does nothing.
 */
public final class ConditionalAction extends LambdaBase implements Function0 {
    public final boolean enabled;

    public ConditionalAction(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        if (this.enabled) {
            t.StateHolder.instance.refresh();
        }

        return UnitResult.INSTANCE;
    }
}
