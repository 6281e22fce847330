package app.login.fragments;

import h8.UnitResult;

import t8.Function0;

import u8.LambdaBase;

/**
 * Shared instance. Each call refreshes the StateHolder instance.
 */
public final class DefaultAction extends LambdaBase implements Function0 {
    public static final DefaultAction INSTANCE = new DefaultAction();

    public DefaultAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        t.StateHolder.instance.refresh();
        return UnitResult.INSTANCE;
    }
}
