/*
 * Application base that builds the application-level Hilt component lazily through
 * ApplicationComponentManager and injects the app before the rest of startup runs.
 */
package app.base;

import android.app.Application;

import com.dranora.w7.membersnaviandroidapp.app.MembersNaviApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager {

    /**
     * The supplier runs only when the component is first requested, and it builds
     * ApplicationComponentImpl around this application's context.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new ApplicationComponentImpl(new ApplicationContextModule(BaseHiltApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are already set when the rest of
     * onCreate runs. The casts require the component to implement AppInjector and this object to
     * be a MembersNaviApplication.
     */
    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent())
                .inject((MembersNaviApplication) this);
        super.onCreate();
    }
}
