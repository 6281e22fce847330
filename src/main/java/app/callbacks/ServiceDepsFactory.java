package app.callbacks;

import inject.Provider;
import app.ui.results.EventStoreDatabase;
import upload.Uploader;

import java.util.concurrent.Executor;

/**
 * Each get queries all four providers and returns a new ServiceDeps. Nothing is cached.
 */
public final class ServiceDepsFactory
implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStoreDatabase> storeProvider;
    public final Provider<EventSink> sinkProvider;
    public final Provider<Uploader> uploaderProvider;

    @Override
    public Object get() {
        Executor executor = this.executorProvider.get();
        EventStoreDatabase eventStoreDatabase = this.storeProvider.get();
        EventSink eventSink = this.sinkProvider.get();
        Uploader uploader = this.uploaderProvider.get();
        // The order follows the ServiceDeps constructor: executor, store, sink, uploader.
        return new ServiceDeps(executor, eventStoreDatabase, eventSink, uploader);
    }

    public ServiceDepsFactory(Provider<Executor> executorProvider, Provider<EventStoreDatabase> storeProvider, Provider<EventSink> sinkProvider, Provider<Uploader> uploaderProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.sinkProvider = sinkProvider;
        this.uploaderProvider = uploaderProvider;
    }
}
