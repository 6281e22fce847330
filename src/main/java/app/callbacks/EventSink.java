package app.callbacks;

import events.Event;

/**
 * Destination for events to enqueue or to mark as failed.
 */
public interface EventSink {
    public void enqueue(Event event, int attempt, boolean force);

    public void markFailed(Event event, int attempt);
}
