/*
 * Builds a ServiceDeps from four injected providers. Each get call asks every provider once, in
 * the order executor, store, sink, guard, and returns a new ServiceDeps, so whether the parts are
 * shared depends on the providers themselves.
 */
package app.callbacks;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class ServiceDepsFactory
implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<EventSink> sinkProvider;
    public final Provider<SynchronizationGuard> uploaderProvider;

    /**
     * Declared on the raw Provider type, so callers receive an Object and must cast it to
     * ServiceDeps.
     */
    @Override
    public Object get() {
        Executor executor = this.executorProvider.get();
        EventStore eventStoreDatabase = this.storeProvider.get();
        EventSink eventSink = this.sinkProvider.get();
        SynchronizationGuard uploader = this.uploaderProvider.get();
        return new ServiceDeps(executor, eventStoreDatabase, eventSink, uploader);
    }

    public ServiceDepsFactory(Provider<Executor> executorProvider, Provider<EventStore> storeProvider, Provider<EventSink> sinkProvider, Provider<SynchronizationGuard> uploaderProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.sinkProvider = sinkProvider;
        this.uploaderProvider = uploaderProvider;
    }
}
