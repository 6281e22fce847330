// The rest of DispatchingCallback in the first commit: the bodies of Firebase Crashlytics' and DataTransport's
// private lambdas (event store, uploads, analytics connector) that were merged into this class. They need
// the SDKs' private members and nothing in the app calls them, so this piece stays out of the build.

import android.database.Cursor
import bundles.BundleFactory
import dispatch.DispatcherProvider
import java.util.concurrent.CountDownLatch
import launching.CoroutineLauncher

import metrics.DroppedLogEvent
import app.ui.results.EventStore
import persistence.ReceiptImageHandler

import results.FragmentResults
import scopes.LifecycleScopes
import tasks.OnCompleteCallback
import tasks.Task
import upload.Uploader

) : Uploader.Callback, EventStore.Listener, OnCompleteCallback, FragmentResultListener, ActivityResultCallback<Any?> {

     * Each row is read as column 0 holding the dropped-event count and column 1 the string passed
     * with it; every row is recorded with reason MAX_RETRIES_REACHED. An empty cursor records
     * nothing. The return value is always null.
     */
    override fun transform(value: Any?): Any? {
        val store = target as EventStore
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val string = cursor.getString(1)
            store.recordDroppedEvents(count, DroppedLogEvent.Reason.MAX_RETRIES_REACHED, string)
        }
        return null
    }

    override fun onComplete(task: Task<*>): Any? {
        val latch = target as CountDownLatch
        // The latch is counted down on every completion, successful or failed.
        latch.countDown()
        return null
    }


                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()

                fragment.onBackRequested()
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()

                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey2", fragment.resultBundle) as String,
                    BundleFactory.create()

                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey3", fragment.resultBundle) as String,
                    BundleFactory.create(

                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()


    override fun provideValue(): Any? {
        return (target as ReceiptImageHandler).produce()
    }
