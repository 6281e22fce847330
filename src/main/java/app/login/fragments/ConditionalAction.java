/*
 * Kotlin no-argument function object that calls LogoutHandler's logout only when the flag given at
 * construction is true, and otherwise does nothing.
 */
package app.login.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConditionalAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean enabled;

    public ConditionalAction(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public Unit invoke() {
        // The flag is final, so whether invoke logs out is fixed for the life of the instance.
        if (this.enabled) {
            logout.LogoutHandler.instance.logout();
        }

        return Unit.INSTANCE;
    }
}
