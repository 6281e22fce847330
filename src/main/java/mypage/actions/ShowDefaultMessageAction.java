package mypage.actions;

import app.errors.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton given to the critical error dialog. It reports the default error through
 * ErrorReporter.
 */
public final class ShowDefaultMessageAction extends Lambda implements Function0 {
    public static final ShowDefaultMessageAction INSTANCE = new ShowDefaultMessageAction();

    public ShowDefaultMessageAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ErrorReporter.INSTANCE.reportDefault();
        return Unit.INSTANCE;
    }
}
