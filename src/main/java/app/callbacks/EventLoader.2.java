// The rest of EventLoader in the first commit: the bodies of Firebase Crashlytics' and DataTransport's
// private lambdas (event store, uploads, analytics connector) that were merged into this class. They need
// the SDKs' private members and nothing in the app calls them, so this piece stays out of the build.

import android.database.sqlite.SQLiteDatabase;
import androidx.fragment.app.RowReader;
import events.Event;
import events.EventRecord;
import upload.Uploader;

import zallavik.PartsZallaVikApplyFragment;
import app.ui.results.EventRowCollector;
import app.ui.results.EventStore;
import app.ui.results.StoredEvent;
import app.ui.results.StoredEventRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements Uploader.Task, EventStore.QueryFunction, FragmentResultListener, Observer {

    }

    // Reads the stored events of the context, then attaches the metadata rows to each of them.
    @Override
    public Object apply(Object object) {
        // Ignores kind: store must be an EventStore, event an Event, and the argument the open
        // SQLiteDatabase.
        EventStore eventStore = (EventStore)this.store;
        Event event = (Event)this.event;
        SQLiteDatabase db = (SQLiteDatabase)object;
        ArrayList arrayList = new ArrayList();
        Long contextId = eventStore.getContextId(db, event);
        // Without a context id, no event rows are read and the list stays empty.
        if (contextId != null) {
            // At most getLoadBatchSize rows are read, passed to query as a string limit. With a
            // size of 50, one call returns no more than 50 events.
            EventStore.readCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.config.getLoadBatchSize())), new EventRowCollector(eventStore, arrayList, event));
        }
        HashMap hashMap = new HashMap();
        // Builds the id list inline, for example "event_id IN (3,7,9)" for ids 3, 7 and 9. With no
        // events the clause is "event_id IN ()", which SQLite accepts and which matches no rows.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        int n = 0;
        while (n < arrayList.size()) {
            stringBuilder.append(((StoredEventRow)arrayList.get(n)).getId());
            // A comma goes between ids and never after the last one.
            if (n < arrayList.size() - 1) {
                stringBuilder.append(',');
            }
            ++n;
        }
        stringBuilder.append(')');
        // The map is read below as event id to a Set of MetadataEntry.
        EventStore.readCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null), new RowReader(hashMap, 3));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            StoredEventRow storedEventRow = (StoredEventRow)listIterator.next();
            // Events with no metadata rows are left exactly as read.
            if (!hashMap.containsKey(storedEventRow.getId())) continue;
            EventRecord.EventMetadataBuilder eventMetadataBuilder = storedEventRow.getRecord().toBuilder();
            for (EventStore.MetadataEntry metadataEntry : (Set<EventStore.MetadataEntry>)hashMap.get(storedEventRow.getId())) {
                eventMetadataBuilder.addMetadata(metadataEntry.key, metadataEntry.value);
            }
            // Replaces the row in place, so the list keeps its order and size.
            listIterator.set(new StoredEvent(storedEventRow.getId(), storedEventRow.getEvent(), eventMetadataBuilder.build()));
        }
        return arrayList;
    }

    @Override
    public Object execute() {
        EventManager eventManager = (EventManager)this.store;
        Event event = (Event)this.event;
        // Returns what loadBatch yields for the event; kind is not consulted.
        return eventManager.eventStore.loadBatch(event);
