package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.RowReader;
import androidx.lifecycle.Observer;

import app.dialog.alert.AlertCommonDialog;
import app.ui.base.BaseFragment;
import app.dialogs.AlertCriticalErrorDialog;
import events.Event;
import events.EventRecord;
import app.hilt.fragments.BottomupHeaderFragmentBinder;
import kotlin.jvm.functions.Function0;
import app.zallavik.ApplyErrorBinder;
import zallavik.PartsZallaVikApplyFragment;
import app.ui.results.EventRowCollector;
import app.ui.results.EventStore;
import app.ui.results.StoredEvent;
import app.ui.results.StoredEventRow;
import app.zallavik.subparts.ZallaVikFragment;
import app.zallavik.subparts.ZallaVikPointBinding;
import app.zallavik.subparts.ShowErrorBinding;
import app.zallavik.subparts.StepProgressBinding;
import upload.Uploader;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

// One shared callback class; kind selects which captured objects are used and what is done with them.
public final class EventLoader implements Uploader.Task, EventStore.QueryFunction, FragmentResultListener, Observer {
    public final int kind;
    public final Object store;
    public final Object event;

    public EventLoader(Object object, Object object2, int n) {
        this.kind = n;
        this.store = object;
        this.event = object2;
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
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (this.kind) {
            case 2: {
                Function0 function0 = (Function0)this.store;
                DialogFragment dialog = (AlertCriticalErrorDialog)this.event;
                if (function0 != null) {
                    function0.invoke();
                }
                dialog.dismissInternal(false, false);
                return;
            }
            default: {
                Function0 function0 = (Function0)this.store;
                DialogFragment dialog = (AlertCommonDialog)this.event;
                if (function0 != null) {
                    function0.invoke();
                }
                dialog.dismissInternal(false, false);
                return;
            }
        }
    }

    @Override
    public void onChanged(Object object) {
        // Kinds 4 to 6 store this in place of a null string. Kind 7 passes null through.
        int kind = this.kind;
        String empty = "";
        switch (kind) {
            case 4: {
                ApplyErrorBinder applyErrorBinder = (ApplyErrorBinder)this.store;
                PartsZallaVikApplyFragment partsZallaVikApplyFragment = (PartsZallaVikApplyFragment)this.event;
                String string = (String)object;
                applyErrorBinder.putDefault(partsZallaVikApplyFragment, "inputError", string != null ? string : empty);
                return;
            }
            case 5: {
                ZallaVikPointBinding zallaVikPointBinding = (ZallaVikPointBinding)this.store;
                ZallaVikFragment zallaVikFragment = (ZallaVikFragment)this.event;
                String string = (String)object;
                zallaVikPointBinding.putDefault(zallaVikFragment, "limitInfo", string != null ? string : empty);
                return;
            }
            case 6: {
                ShowErrorBinding showErrorBinding = (ShowErrorBinding)this.store;
                PartsShowErrorFragment partsShowErrorFragment = (PartsShowErrorFragment)this.event;
                String string = (String)object;
                showErrorBinding.putDefault(partsShowErrorFragment, "errorText", string != null ? string : empty);
                return;
            }
            case 7: {
                StepProgressBinding stepProgressBinding = (StepProgressBinding)this.store;
                PartsStepProgressFragment partsStepProgressFragment = (PartsStepProgressFragment)this.event;
                String string = (String)object;
                stepProgressBinding.putDefault(partsStepProgressFragment, "stepText2", string);
                return;
            }
            default: {
                BottomupHeaderFragmentBinder bottomupHeaderFragmentBinder = (BottomupHeaderFragmentBinder)this.store;
                BaseFragment baseFragment = (BaseFragment)this.event;
                Boolean bl = (Boolean)object;
                // Every kind outside 4 to 7 lands here and stores the Boolean as received,
                // including null.
                bottomupHeaderFragmentBinder.putDefault(baseFragment, "isShowBackButton", bl);
                return;
            }
        }
    }
}
