package app.callbacks;

import android.content.Context;

import clock.Clock;
import inject.Provider;
import app.ui.results.EventStoreDatabase;
import app.ui.results.StoreConfig;
import timing.TimeSource;
import upload.Uploader;

import java.util.concurrent.Executor;

/**
 * Each get queries all nine providers and builds a new EventManager. Nothing is cached here.
 */
public final class ServiceFactory
implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<EventStoreDatabase> storeProvider;
    public final Provider<EventSink> sinkProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Uploader> uploaderProvider;
    public final Provider<TimeSource> wallClockProvider;
    public final Provider<TimeSource> monotonicClockProvider;
    public final Provider<StoreConfig> configProvider;

    /**
     * The locals are passed to EventManager in the same order as its constructor parameters.
     */
    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Clock clock = this.clockProvider.get();
        EventStoreDatabase eventStoreDatabase = this.storeProvider.get();
        EventSink eventSink = this.sinkProvider.get();
        Executor executor = this.executorProvider.get();
        Uploader uploader = this.uploaderProvider.get();
        // Both clock providers have the same type, so swapping them compiles but passes wall time
        // where monotonic time is expected, or the reverse.
        TimeSource timeSource = this.wallClockProvider.get();
        TimeSource timeSource2 = this.monotonicClockProvider.get();
        StoreConfig storeConfig = this.configProvider.get();
        return new EventManager(context, clock, eventStoreDatabase, eventSink, executor, uploader, timeSource, timeSource2, storeConfig);
    }

    /**
     * The parameter order must match the field assignments below. The two TimeSource providers are
     * easy to swap unnoticed.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider, Provider<EventStoreDatabase> storeProvider, Provider<EventSink> sinkProvider, Provider<Executor> executorProvider, Provider<Uploader> uploaderProvider, Provider<TimeSource> wallClockProvider, Provider<TimeSource> monotonicClockProvider, Provider<StoreConfig> configProvider) {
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
