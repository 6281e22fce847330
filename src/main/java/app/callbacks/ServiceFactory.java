/*
 * Assembles a datatransport Uploader from injected dependencies: a context, a backend registry, an
 * event store, a work scheduler, an executor, a synchronization guard, two clocks and a client
 * health metrics store. The factory only wires providers to the constructor and holds no other
 * state.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/**
 * Each get queries all nine providers and builds a new Uploader. Nothing is cached here.
 */
public final class ServiceFactory
implements Provider {
    public final Provider<Context> contextProvider;
    /**
     * Supplies the BackendRegistry, which is passed as the second Uploader argument.
     */
    public final Provider<BackendRegistry> clockProvider;
    public final Provider<EventStore> storeProvider;
    /**
     * Supplies the WorkScheduler, which is passed as the fourth argument.
     */
    public final Provider<WorkScheduler> sinkProvider;
    public final Provider<Executor> executorProvider;
    /**
     * Supplies the SynchronizationGuard, which is passed as the sixth argument.
     */
    public final Provider<SynchronizationGuard> uploaderProvider;
    /**
     * Its Clock fills the seventh Uploader slot, ahead of the monotonic clock provider's Clock in
     * the eighth.
     */
    public final Provider<Clock> wallClockProvider;
    public final Provider<Clock> monotonicClockProvider;
    /**
     * Supplies the ClientHealthMetricsStore, which is passed as the last Uploader argument.
     */
    public final Provider<ClientHealthMetricsStore> configProvider;

    /**
     * The locals are passed to Uploader in the same order as its constructor parameters.
     */
    @Override
    public Object get() {
        // Providers are queried in field order, so any provider that creates its object lazily
        // does so in this order on each call.
        Context context = this.contextProvider.get();
        BackendRegistry clock = this.clockProvider.get();
        EventStore eventStoreDatabase = this.storeProvider.get();
        WorkScheduler eventSink = this.sinkProvider.get();
        Executor executor = this.executorProvider.get();
        SynchronizationGuard uploader = this.uploaderProvider.get();
        Clock timeSource = this.wallClockProvider.get();
        Clock timeSource2 = this.monotonicClockProvider.get();
        ClientHealthMetricsStore storeConfig = this.configProvider.get();
        // Returned as Object through the raw Provider interface, so callers must cast the result
        // to Uploader.
        return new Uploader(context, clock, eventStoreDatabase, eventSink, executor, uploader, timeSource, timeSource2, storeConfig);
    }

    /**
     * The parameter order must match the field assignments below. The two Clock providers are
     * easy to swap unnoticed.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<BackendRegistry> clockProvider, Provider<EventStore> storeProvider, Provider<WorkScheduler> sinkProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> uploaderProvider, Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider, Provider<ClientHealthMetricsStore> configProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.sinkProvider = sinkProvider;
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.configProvider = configProvider;
    }
}
