/*
 * No-argument action that calls ZallaVikApplyFragment.Companion.submitApplication with the stored
 * fragment and the fixed string "2", returning Unit.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSecondStepAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Held so the deferred call targets this fragment.
     */
    public final ZallaVikApplyFragment formFragment;

    public ShowSecondStepAction(ZallaVikApplyFragment zallaVikApplyFragment) {
        super(0);
        this.formFragment = zallaVikApplyFragment;
    }

    @Override
    public Unit invoke() {
        ZallaVikApplyFragment.Companion.submitApplication(this.formFragment, "2");
        return Unit.INSTANCE;
    }
}
