package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Does nothing and returns UnitResult.INSTANCE; the shared instance is stateless.
 */
public final class EmptyAction extends LambdaBase implements Function0 {
    public static final EmptyAction instance = new EmptyAction();
    public EmptyAction() {
        super( 0 );
    }
    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
