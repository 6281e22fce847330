/*
 * No-argument action that first hides the confirm fragment's loading indicator and then shows a
 * dialog that DialogFactory builds with a null second argument. It returns Unit.
 */
package app.zallavik;

import app.dialog.network.DialogFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndShowAction extends Lambda<Unit> implements Function0<Unit> {
    public final PartsZallaVikApplyConfirmFragment fragment;

    @Override
    public Unit invoke() {
        // Both calls work on the fragment held since construction.
        PartsZallaVikApplyConfirmFragment confirmFragment = this.fragment;
        confirmFragment.hideLoading();
        DialogFactory.Companion.create(this.fragment, null).showInParent();
        return Unit.INSTANCE;
    }

    public DismissAndShowAction(PartsZallaVikApplyConfirmFragment confirmFragment) {
        super(0);
        this.fragment = confirmFragment;
    }
}
