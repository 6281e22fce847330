/*
 * Supplies the application Context from Hilt's ApplicationContextModule by delegating to its
 * generated factory. A null from the factory becomes a NullPointerException with the standard
 * non-nullable provider message instead of being returned.
 */
package app.activity.callbacks;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;

public final class ContextProvider {
    public static Context provideContext(ApplicationContextModule module) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
