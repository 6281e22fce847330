package app.login.fragments;

import h8.UnitResult;

import t8.Function1;
import t8.NoOpListener;

import u8.LambdaBase;

/**
 * The argument must be a Number but its value is ignored. The callback always gets two nulls and
 * three false values.
 */
public final class ResetHandler extends LambdaBase implements Function1 {
    public final NoOpListener<String, String, Boolean, Boolean, Boolean, UnitResult> callback;

    public ResetHandler(NoOpListener<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, UnitResult> $callback) {
        super(1);
        this.callback = (NoOpListener<String, String, Boolean, Boolean, Boolean, UnitResult>) $callback;
    }

    @Override
    public Object invoke(Object p1) {
        ((Number)p1).intValue();
        Boolean no = Boolean.FALSE;
        this.callback.invoke((String)null, (String)null, no, no, no);
        return UnitResult.INSTANCE;
    }
}
