/*
 * Continuation base that keeps a coroutine context and caches the continuation produced by that
 * context's interceptor. intercepted() builds the wrapper once and reuses it; releaseIntercepted()
 * hands that wrapper back to the interceptor, then marks the slot with the completed sentinel.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class SuspendContinuation extends BaseContinuationImpl {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public SuspendContinuation(Continuation<Object> completion) {
        // The context is copied from the completion; with a null completion it stays null and
        // getContext will throw.
        this(completion, completion == null ? null : completion.getContext());
    }

    public SuspendContinuation(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            CoroutineContext context = getContext();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            ContinuationInterceptor continuationInterceptor = context.get(key);
            // Without an interceptor the continuation is its own intercepted form; the result is
            // cached so later calls skip the lookup.
            continuation = continuationInterceptor != null ? continuationInterceptor.interceptContinuation(this) : this;
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // There is nothing to release if it was never intercepted or no interceptor wrapped it;
        // when a wrapper exists, the interceptor must still be in the context.
        if (continuation != null && continuation != this) {
            CoroutineContext context = getContext();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) context.get(key);
            Intrinsics.checkNotNull(continuationInterceptor);
            continuationInterceptor.releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
