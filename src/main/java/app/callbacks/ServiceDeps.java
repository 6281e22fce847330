package app.callbacks;

import app.ui.results.EventStoreDatabase;
import upload.Uploader;

import java.util.concurrent.Executor;

/**
 * Holds four dependencies, each fixed at construction.
 */
public class ServiceDeps {
    public final Executor executor;
    public final EventStoreDatabase eventStore;
    public final EventSink sink;
    public final Uploader uploader;

    public ServiceDeps(Executor executor, EventStoreDatabase eventStore, EventSink sink, Uploader uploader) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.sink = sink;
        this.uploader = uploader;
    }
}
