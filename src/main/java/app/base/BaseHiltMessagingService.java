/*
 * Creates one ServiceComponentManager for the service lazily, with double-checked locking, and
 * casts its component to DialogHolder to inject the service as MyFirebaseMessagingService.
 * onCreate injects before calling the superclass, and the injected flag stops a second injection.
 */
package app.base;

import com.dranora.w7.membersnaviandroidapp.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.holder.DialogHolder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of MyFirebaseMessagingService: builds the service component on first use and injects
 * the service's fields before its onCreate runs.
 */
public abstract class BaseHiltMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager. The volatile field makes the assigned manager visible to threads
        // that skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        // The flag is set before the injection call and without a lock, so it prevents repeat
        // injection only for calls made one after another.
        if (!injected) {
            injected = true;
            ((DialogHolder) generatedComponent()).injectService((MyFirebaseMessagingService) this);
        }
    }
}
