// Stands in for com.google.firebase.inject.Provider (firebase-components): a lazy supplier of one
// instance, as registered for each remote model class in model.RemoteModelRegistry.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
