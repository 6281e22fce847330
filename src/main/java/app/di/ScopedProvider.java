/*
 * Lazily creates one instance from the wrapped factory and caches it with double-checked locking:
 * later calls return the volatile cachedValue without locking, and only threads still seeing
 * UNINITIALIZED take the lock and re-check.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Object cachedValue = UNINITIALIZED;
    public volatile Provider<T> factory;

    public ScopedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    public T get() {
        Object value = this.cachedValue;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = this.cachedValue;
                if (value == UNINITIALIZED) {
                    T newInstance = factory.get();
                    // If factory.get() re-entered get() on this thread, that inner call has
                    // already stored a value, and a different object here throws instead of
                    // silently replacing it.
                    ScopedProvider.checkRecursion(this.cachedValue, newInstance);
                    this.cachedValue = newInstance;
                    this.factory = null;
                    return newInstance;
                }
            }
        }
        return (T) value;
    }

    public static Object checkRecursion(Object value, Object newValue) {
        if (value != UNINITIALIZED && value != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " +
                value + " & " + newValue + ". This is likely due to a circular dependency.");
        }
        return newValue;
    }
}
