/*
 * Abstract Hilt service-scoped component type that also exposes DialogHolder and adds no members.
 */
package app.base;

import app.holder.DialogHolder;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDataHolder implements
        ServiceComponent,
        DialogHolder,
        GeneratedComponent {
}
