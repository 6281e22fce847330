/*
 * Coroutine body that runs a zero-argument action once and finishes with Unit. invoke makes a
 * fresh copy through create, which carries the same action plus the new continuation, and resumes
 * it with Unit. The copy's invokeSuspend then calls the action.
 */
package app.zallavik;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutines.internal.AritySuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel$zipArchive$2", f = "PartsZallaVikApplyViewModel.kt", l = {   }, m = "invokeSuspend")
public final class ZipArchiveDoneContinuation extends AritySuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> action;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ZipArchiveDoneContinuation) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ZipArchiveDoneContinuation(Function0<Unit> action, Continuation<? super ZipArchiveDoneContinuation> completion) {
        super(2, (Continuation) completion);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object it, Continuation<?> continuation) {
        // The scope argument is ignored; only the action and the continuation go to the copy.
        return (Continuation<Unit>) (Continuation) new ZipArchiveDoneContinuation(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // A failed Result passed in is rethrown, so the action runs only when the body resumes
        // normally.
        kotlin.ResultKt.throwOnFailure(arg);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
