/*
 * Handles a received AccessControl value by continuing startup with isOffline false. In
 * SplashInitializer, onResult is the shared AutoLoginHandler.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * アクセス制限結果で成功時処理.
 */
public final class AccessControlFailureHandler extends Lambda<Unit> implements Function1<AccessControl, Unit> {

    public final Function1<Boolean, Unit> onResult; // (isOffline)

    public AccessControlFailureHandler(Function1<? super Boolean, Unit> onResult) {
        super(1);
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public Unit invoke(AccessControl it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The fields of the AccessControl are not read here; only its arrival decides the result.
        onResult.invoke(false);
        return Unit.INSTANCE;
    }
}
