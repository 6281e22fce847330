/*
 * Abstract Hilt activity-scoped component type that joins MainActivityConsumer with the entry
 * points for activity ViewModel factories and for building fragment components; it has no members
 * of its own.
 */
package app.base;

import app.activity.callbacks.MainActivityConsumer;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseHiltActivity implements
        ActivityComponent,
        MainActivityConsumer,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
