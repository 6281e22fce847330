/*
 * Coroutine body that hands the finished zip file to its completion callback. invoke makes a fresh
 * copy through create and runs it at once; create copies onComplete and target into that copy
 * along with the new continuation. invokeSuspend then calls onComplete(target).
 * ZipArchiveContinuation launches this on a main scope after the archive stream is closed.
 */
package app.zallavik;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutines.internal.AritySuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;

@DebugMetadata(c = "com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel$zipArchive$1$1", f = "PartsZallaVikApplyViewModel.kt", l = {   }, m = "invokeSuspend")
public final class ZipArchiveCallbackContinuation extends AritySuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<File, Unit> onComplete;
    public final File target;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ZipArchiveCallbackContinuation) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ZipArchiveCallbackContinuation(Function1<? super File, Unit> onComplete, File target, Continuation<? super ZipArchiveCallbackContinuation> completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke takes.
        super(2, (Continuation) completion);
        this.onComplete = (Function1<File, Unit>) onComplete;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object it, Continuation<?> continuation) {
        // The scope argument is ignored; only the callback, the file and the new continuation
        // carry over.
        return (Continuation<Unit>) (Continuation) new ZipArchiveCallbackContinuation(this.onComplete, this.target, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // A failed Result passed in is rethrown here, and onComplete is then not called.
        kotlin.ResultKt.throwOnFailure(arg);
        this.onComplete.invoke(this.target);
        return Unit.INSTANCE;
    }
}
