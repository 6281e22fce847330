// The rest of ActionDispatcher in the first commit: the bodies of Firebase Crashlytics' and DataTransport's
// private lambdas (event store, uploads, analytics connector) that were merged into this class. They need
// the SDKs' private members and nothing in the app calls them, so this piece stays out of the build.

import events.Event;
import metrics.DroppedEvent;
import upload.Uploader;

public final class ActionDispatcher implements Uploader.Task, FragmentResultListener, Observer {

    public Object execute() {
        // Every kind other than 0 reaches the default branch, which expects a Map payload.
        switch (this.kind) {
            case 0: {
                EventManager manager = (EventManager)this.target;
                Event event = (Event)this.payload;
                // The result is whatever hasPendingEventsFor returns for this event. It is not
                // kept here.
                return manager.eventStore.hasPendingEventsFor(event);
            }
            default: {
                EventManager manager = (EventManager)this.target;
                Map entries = (Map)this.payload;
                // Each entry's key is passed as the String argument and its value as the int. A
                // null value throws NullPointerException when unboxed. An empty map records
                // nothing.
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    manager.storeConfig.recordDropped(((Integer)entry.getValue()).intValue(), DroppedEvent.Code.INVALID_PAYLOD, (String)entry.getKey());
                }
                // Returns null because the callback only records drops and has no result.
                return null;
            }
        }
    }

    @Override
