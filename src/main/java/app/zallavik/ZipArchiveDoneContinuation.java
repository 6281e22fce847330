package app.zallavik;

import continuations.Continuation;
import core.UnitResult;
import app.coroutines.internal.AritySuspendLambda;
import coroutines.DebugInfo;
import eventloop.LaunchScope;
import functions.Function0;
import functions.Function2;
import support.CommonUtils;

/**
 * Coroutine step that rethrows any failure it was resumed with, then runs action.
 */
@DebugInfo(c = "com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel$zipArchive$2", f = "PartsZallaVikApplyViewModel.kt", l = {   }, m = "invokeSuspend")
public final class ZipArchiveDoneContinuation extends AritySuspendLambda implements Function2 {
    public final Function0<UnitResult> action;

    @Override
    public Object invoke(Object scope, Object continuation) {
        LaunchScope s = (LaunchScope) scope;
        Continuation c = (Continuation) continuation;
        return ((ZipArchiveDoneContinuation) create(scope, (Continuation) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    public ZipArchiveDoneContinuation(Function0<UnitResult> action, Continuation<? super ZipArchiveDoneContinuation> completion) {
        super(2, (Continuation) completion);
        this.action = action;
    }

    // create gives each launch its own instance sharing the same action.
    @Override
    public final Continuation<UnitResult> create(Object it, Continuation<?> continuation) {
        return (Continuation<UnitResult>) (Continuation) new ZipArchiveDoneContinuation(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        CommonUtils.throwOnFailure(arg);
        this.action.invoke();
        return UnitResult.INSTANCE;
    }
}
