// The rest of CallbackRouter in the first commit: the bodies of Firebase Crashlytics' and DataTransport's
// private lambdas (event store, uploads, analytics connector) that were merged into this class. They need
// the SDKs' private members and nothing in the app calls them, so this piece stays out of the build.

import upload.Uploader;

public final class CallbackRouter implements Uploader.Task, FragmentResultListener, Observer {

    /**
     * Ignores kind: payload is always treated as the Iterable of events whose failure is recorded.
     */
    @Override
    public Object execute() {
        EventManager eventManager = (EventManager)this.target;
        Iterable events = (Iterable)this.payload;
        eventManager.eventStore.recordFailure(events);
        return null;
    }

