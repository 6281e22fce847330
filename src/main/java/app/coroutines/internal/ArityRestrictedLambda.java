/*
 * Base for restricted-suspension lambdas that also report a fixed arity: the arity given at
 * construction is returned by getArity, and toString renders the lambda itself when no completion
 * is attached, otherwise the continuation's own text.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ArityRestrictedLambda extends RestrictedSuspendContinuation implements FunctionBase<Object> {
    public final int arity;

    public ArityRestrictedLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public String toString() {
        if (getCompletion() == null) {
            String renderLambdaToString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
            return renderLambdaToString;
        }
        return super.toString();
    }
}
