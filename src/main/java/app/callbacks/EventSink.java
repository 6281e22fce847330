/*
 * Queues a transport event with an attempt count and a force flag, or marks it as failed.
 */
package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventSink {
    public void enqueue(TransportContext event, int attempt, boolean force);

    public void markFailed(TransportContext event, int attempt);
}
