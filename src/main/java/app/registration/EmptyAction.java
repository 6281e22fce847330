/*
 * No-argument callback holding the registration fragment; invoking it only returns Unit and
 * changes nothing.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {

    public final PartsFirstRegistFragment fragment;

    public EmptyAction(PartsFirstRegistFragment fragment) {
        // Arity 0 matches the Function0 it implements.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        PartsFirstRegistFragment fragment = this.fragment;
        return Unit.INSTANCE;
    }
}
