/*
 * Kotlin no-argument function object that calls logout on LogoutHandler's instance each time it is
 * invoked, with no condition.
 */
package app.login.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared instance. Each call closes the app through LogoutHandler.
 */
public final class DefaultAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultAction INSTANCE = new DefaultAction();

    public DefaultAction() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        logout.LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }
}
