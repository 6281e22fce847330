package app.callbacks

import analytics.AnalyticsListener
import analytics.AnalyticsProxy
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.WebBaseFragment
import app.activity.callbacks.BottomupBaseActivity
import breadcrumbs.BreadcrumbSource
import bundles.BundleFactory
import changeregister.ChangeRegisterFragment
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import connector.AnalyticsClient
import crashreport.SessionReport
import databinding.FragmentLoginBinding
import deferred.AnalyticsConnector
import deferred.LazyProvider
import app.dialog.alert.AlertCommonDialog
import eventlog.ConnectorEventLogger
import handlers.BreadcrumbHandler
import inquiryresult.ReturnResultFragment
import java.util.concurrent.TimeUnit
import log.CrashLogger
import logging.TimedEventLogger
import app.login.fragments.LoginFragment
import app.ui.results.EventStore
import persistence.MaintenanceTask
import app.zallavik.EmptyAction
import app.zallavik.ZallaVikMenuSearchFragment
import app.zallavik.ReceiptRegisterFragment
import app.zallavik.ReturnToFragmentAction
import app.registration.PartsFirstRegistFragment
import results.FragmentResults
import tasks.CompletionSource
import tasks.OnCompleteCallback
import tasks.Task
import upload.Uploader
import app.webview.BaseWebViewFragment

/**
 * Shared listener implementation; [kind] selects which handler runs for the given [target].
 */
class DispatchingListener(
    val target: Any?,
    val kind: Int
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

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            7 -> {
                val activity = target as MainActivity
                val binding = activity.viewDataBinding
                // Focus is cleared before navigating to the title destination, and nothing happens
                // when there is no nav host fragment.
                binding.e.clearFocus()
                activity.getNavHostFragment()?.let {
                    NavHostFragment.findNavController(it).navigate(it.getNavTitleId(), bundle)
                }
            }
            8 -> {
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            9 -> {
                val fragment = target as WebBaseFragment
                fragment.m0().clearFocus()
                fragment.hideKeyboard()
                (fragment.Z() as BottomupBaseActivity).closeScreen()
            }
            10 -> {
                val fragment = target as PartsFirstRegistFragment
                fragment.getViewModel().resultFlag.j(true)
            }
            12 -> {
                val fragment = target as ReturnResultFragment
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()
                )
            }
            13 -> {
                val fragment = target as ChangeRegisterFragment
                fragment.getViewModel().resultFlag.j(true)
            }
            14 -> {
                val fragment = target as ReceiptRegisterFragment
                fragment.hideKeyboard()
                val string = fragment.getString(R.string.app_dialog_title_let_check)
                val string2 = fragment.getString(R.string.app_point_inquiry_register_receipt_dialog_exit_message)
                val returnToFragmentAction = ReturnToFragmentAction(fragment)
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
            }
            15 -> {
                val fragment = target as ZallaVikMenuSearchFragment
                // The incoming bundle is forwarded unchanged, whereas the other back-result kinds
                // send an empty bundle.
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    bundle
                )
            }
            else -> {
                val fragment = target as BaseWebViewFragment
                // The else branch serves every kind not listed above and only clears
                // handledPopupUrls.
                fragment.handledPopupUrls.clear()
            }
        }
    }

    override fun onChanged(value: Any?) {
        val fragment = target as LoginFragment
        val showWarning = value as Boolean
        (fragment.binding!! as FragmentLoginBinding).warningText.visibility = if (showWarning) 0 else 8
        val binding = fragment.binding!! as FragmentLoginBinding
        val text = binding.inputEditText
        val resources = fragment.resources
        val drawableId = if (showWarning) R.drawable.shape_login_warning_edittext else R.drawable.shape_login_edittext
        // The drawable is loaded with a null theme, and the warning shape is used whenever the
        // warning text is shown.
        text.background = resources.getDrawable(drawableId, null)
    }
}
