package app.zallavik;

import continuations.Continuation;
import core.UnitResult;
import app.coroutines.internal.AritySuspendLambda;
import coroutines.DebugInfo;
import eventloop.LaunchScope;
import functions.Function1;
import functions.Function2;
import support.CommonUtils;

import java.io.File;

/**
 * Main-scope step that passes the finished zip file to onComplete.
 */
@DebugInfo(c = "com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel$zipArchive$1$1", f = "PartsZallaVikApplyViewModel.kt", l = {   }, m = "invokeSuspend")
public final class ZipArchiveCallbackContinuation extends AritySuspendLambda implements Function2 {
    public final Function1<File, UnitResult> onComplete;
    public final File target;

    @Override
    public Object invoke(Object scope, Object continuation) {
        LaunchScope s = (LaunchScope) scope;
        Continuation c = (Continuation) continuation;
        return ((ZipArchiveCallbackContinuation) create(scope, (Continuation) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    public ZipArchiveCallbackContinuation(Function1<? super File, UnitResult> onComplete, File target, Continuation<? super ZipArchiveCallbackContinuation> completion) {
        super(2, (Continuation) completion);
        this.onComplete = (Function1<File, UnitResult>) onComplete;
        this.target = target;
    }

    // Each launch gets a new instance holding the same callback and file.
    @Override
    public final Continuation<UnitResult> create(Object it, Continuation<?> continuation) {
        return (Continuation<UnitResult>) (Continuation) new ZipArchiveCallbackContinuation(this.onComplete, this.target, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // A failed resume value is rethrown here, so onComplete is skipped in that case.
        CommonUtils.throwOnFailure(arg);
        this.onComplete.invoke(this.target);
        return UnitResult.INSTANCE;
    }
}
