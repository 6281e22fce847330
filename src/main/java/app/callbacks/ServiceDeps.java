/*
 * Bundles an executor, an event store, an event sink and a synchronization guard into one object.
 * All four fields are final and are set once by the constructor, with no null checks.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public class ServiceDeps {
    public final Executor executor;
    public final EventStore eventStore;
    public final EventSink sink;
    public final SynchronizationGuard uploader;

    public ServiceDeps(Executor executor, EventStore eventStore, EventSink sink, SynchronizationGuard uploader) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.sink = sink;
        this.uploader = uploader;
    }
}
