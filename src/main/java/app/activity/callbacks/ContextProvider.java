package app.activity.callbacks;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements g8.a_2 {
    public static Context provideContext(d8.a_2 module) {
        Context context = module.a;
        // A null context from the module fails here instead of reaching anything that depends on
        // it.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
