/*
 * Function object that calls LogoutHandler's logout only when the constructor's boolean is true;
 * it behaves the same as ConditionalAction under another field name.
 */
package app.login.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FlaggedAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean flag;

    public FlaggedAction(boolean flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        if (this.flag) {
            logout.LogoutHandler.instance.logout();
        }

        return Unit.INSTANCE;
    }
}
