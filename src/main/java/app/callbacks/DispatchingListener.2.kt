// The rest of DispatchingListener in the first commit: the bodies of Firebase Crashlytics' and DataTransport's
// private lambdas (event store, uploads, analytics connector) that were merged into this class. They need
// the SDKs' private members and nothing in the app calls them, so this piece stays out of the build.

import analytics.AnalyticsListener
import analytics.AnalyticsProxy
import android.database.sqlite.SQLiteDatabase

import breadcrumbs.BreadcrumbSource
import bundles.BundleFactory
import changeregister.ChangeRegisterFragment

import connector.AnalyticsClient
import crashreport.SessionReport
import databinding.FragmentLoginBinding
import deferred.AnalyticsConnector
import deferred.LazyProvider

import eventlog.ConnectorEventLogger
import handlers.BreadcrumbHandler
import inquiryresult.ReturnResultFragment
import java.util.concurrent.TimeUnit
import log.CrashLogger
import logging.TimedEventLogger
import persistence.MaintenanceTask

import results.FragmentResults
import tasks.CompletionSource
import tasks.OnCompleteCallback
import tasks.Task
import upload.Uploader

) : Uploader.Callback, EventStore.Listener, AnalyticsConnector.Listener, OnCompleteCallback, FragmentResultListener, Observer<Any?> {
    /**
     * The "clx" origin is tried first, and "crash" only if that registration returns null.
     */
    override fun onAnalyticsConnected(provider: LazyProvider) {
        val proxy = target as AnalyticsProxy
        val logger = CrashLogger.instance
        logger.debug("AnalyticsConnector now available.")
        val client = provider.get() as AnalyticsClient
        val eventLogger = ConnectorEventLogger(client)
        val listener = AnalyticsListener()
        var subscriber: AnalyticsClient.Subscriber? = client.register("clx", listener)
        if (subscriber == null) {
            // Level 3 is Log.DEBUG, so this message only appears when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            subscriber = client.register("crash", listener)
            if (subscriber != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null as Throwable?
                )
            }
        }
        // Breadcrumbs and event logging are wired only when one of the registrations succeeded;
        // otherwise the proxy keeps its previous fields.
        if (subscriber != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbSource = BreadcrumbSource(7)
            // Events are logged through a 500 ms timed wrapper around the connector logger.
            val timedLogger = TimedEventLogger(
                eventLogger,
                500,
                TimeUnit.MILLISECONDS
            )
            // Handler registration and the field swap happen under the proxy's lock, so other code
            // locking the proxy never sees the handlers half-registered or the new source and
            // logger only partly assigned.
            synchronized(proxy) {
                val it = proxy.handlers.iterator()
                while (it.hasNext()) {
                    breadcrumbSource.register(it.next() as BreadcrumbHandler)
                }
                listener.breadcrumbSource = breadcrumbSource
                listener.eventLogger = timedLogger
                proxy.breadcrumbSource = breadcrumbSource
                proxy.eventLogger = timedLogger
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    override fun transform(value: Any?): Any? {
        val store = target as EventStore
        val database = value as SQLiteDatabase
        // Dropped events are deleted before the upload time is stamped. Both statements run on the
        // passed database and use store.clock at the moment of the call.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.getTime()}")
            .execute()
        return null
    }

    override fun onComplete(task: Task<*>): Any? {
        when (kind) {
            5 -> {
                // The result is true only when the enqueue task succeeded. A report file that
                // cannot be deleted is logged but still counts as enqueued.
                val enqueued: Boolean
                if (task.isSuccessful) {
                    val report = task.result as SessionReport
                    val logger = CrashLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: ${report.getSessionId()}")
                    val file = report.getReportFile()
                    if (file.delete()) {
                        logger.debug("Deleted report file: ${file.path}")
                    } else {
                        logger.warn("Crashlytics could not delete report file: ${file.path}")
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }
            else -> {
                val source = target as CompletionSource<Any?>
                if (task.isSuccessful) {
                    source.setResult(task.result)
                } else {
                    val e = task.exception
                    // A failed task with a null exception makes this throw NullPointerException
                    // instead of failing the source.
                    source.setException(e!!)
                }
                return null
            }
        }
    }

    override fun provideValue(): Any? {
        when (kind) {
            0 -> {
                return (target as MaintenanceTask).perform()
            }
            else -> {
                val rescheduler = target as ContextRescheduler
                for (context in rescheduler.store.loadActiveContexts()) {
                    // Every active context is rescheduled with 1 as the second argument. An empty
                    // result schedules nothing.
                    rescheduler.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }


                val fragment = target as ReturnResultFragment
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()

                val emptyAction = EmptyAction.instance
                AlertCommonDialog().apply {
                    parentActivity = null
                    hostFragment = fragment
                    val args = BundleFactory.create()
                    args.putString("title", string)
                    args.putString("body", string2)
                    args.putBoolean("isKillProcess", false)
                    // The negative button is requested whenever emptyAction is non-null.
                    args.putBoolean("negativeButton", emptyAction != null)
                    args.putInt("dialogButtonTexts", 0)
                    e0(args)
                    // Both button listeners are tied to the fragment's view lifecycle, so they are
                    // removed when that view is destroyed.
                    fragment.k().setFragmentResultListener(
                        "RequestPositiveButtonKey",
                        fragment.viewLifecycleOwner,
                        DispatchingHandler(
                            returnToFragmentAction,
                            this,
                            2
                        )
                    )
                    fragment.k().setFragmentResultListener(
                        "RequestNegativeButtonKey",
                        fragment.viewLifecycleOwner,
                        DispatchingReceiver(emptyAction, this, 2)
                    )
                    // The dialog is shown only after both listeners are registered, so no button
                    // result can arrive before a listener exists.
                    showDialog()
                }

                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
