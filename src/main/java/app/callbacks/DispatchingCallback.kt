package app.callbacks

import android.database.Cursor
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import backresult.BackResultFragment
import app.ui.base.HostBaseFragment
import app.ui.base.WebBaseFragment
import bundles.BundleFactory
import camera.PickedImageTask
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomFragment
import dispatch.DispatcherProvider
import java.util.concurrent.CountDownLatch
import launching.CoroutineLauncher
import app.login.fragments.LoginFragment
import app.login.fragments.NavigationArgs
import metrics.DroppedLogEvent
import app.ui.results.EventStore
import persistence.ReceiptImageHandler
import app.zallavik.PartsZallaVikApplyCompleteFragment
import app.zallavik.PartsZallaVikApplyConfirmFragment
import app.registration.PartsFirstRegistFragment
import results.FragmentResults
import scopes.LifecycleScopes
import tasks.OnCompleteCallback
import tasks.Task
import upload.Uploader
import app.webview.BaseWebViewFragment

/**
 * Shared callback implementation; [kind] selects which handler runs for the given [target].
 */
class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : Uploader.Callback, EventStore.Listener, OnCompleteCallback, FragmentResultListener, ActivityResultCallback<Any?> {
    /**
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

    /**
     * Kind 12 handles the camera/picker result for PartsCameraBottomFragment; every other kind
     * treats the value as a permission map for a BaseWebViewFragment.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            12 -> {
                val fragment = target as PartsCameraBottomFragment
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled or failed result does nothing at all.
                if (result.resultCode == -1) {
                    fragment.onImageResultOk()
                    val data = result.data
                    if (data != null) {
                        val content = data.data
                        if (content != null) {
                            // The image task is launched only when the result intent carries a
                            // content URI; a success without data still triggers onImageResultOk.
                            CoroutineLauncher.launch(LifecycleScopes.scopeOf(fragment), DispatcherProvider.dispatcher, 0, PickedImageTask(content, fragment, null), 2, null)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as BaseWebViewFragment
                val map = value as Map<String, Boolean>
                val fine = map["android.permission.ACCESS_FINE_LOCATION"]
                // Either fine or coarse location is enough to grant. A missing key counts as not
                // granted, so an empty map denies.
                val granted = fine == true || map["android.permission.ACCESS_COARSE_LOCATION"] == true
                val callback = fragment.geolocationCallback
                if (callback != null) {
                    // A null origin is passed as an empty string, and the third argument is always
                    // the opposite of granted.
                    callback.invoke(fragment.geolocationOrigin ?: "", granted, !granted)
                }
                // Both fields are cleared even when no callback was stored, so a later result
                // cannot reach a stale callback.
                fragment.geolocationOrigin = null
                fragment.geolocationCallback = null
            }
        }
    }

    override fun onComplete(task: Task<*>): Any? {
        val latch = target as CountDownLatch
        // The latch is counted down on every completion, successful or failed.
        latch.countDown()
        return null
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            4 -> {
                val activity = target as MainActivity
                val binding = activity.viewDataBinding
                // Focus is cleared before navigating, and navigation is skipped when there is no
                // nav host fragment.
                binding.e.clearFocus()
                activity.getNavHostFragment()?.let {
                    NavHostFragment.findNavController(it).navigate(it.getNavIconId(), bundle)
                }
            }
            5 -> {
                // The target may be null, in which case the result is ignored.
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            6 -> {
                val fragment = target as WebBaseFragment
                fragment.m0().clearFocus()
                fragment.hideKeyboard()
                fragment.navigateTo(
                    LoginFragment(),
                    NavigationArgs("REDIRECTED_FROM_WEBVIEW(BTMUP)").toBundle()
                )
            }
            7 -> {
                val fragment = target as HostBaseFragment
                fragment.m0().clearFocus()
                fragment.hideKeyboard()
                fragment.navigateTo(
                    LoginFragment(),
                    NavigationArgs("REDIRECTED_FROM_WEBVIEW").toBundle()
                )
            }
            8 -> {
                val fragment = target as PartsFirstRegistFragment
                // Bundle.getString returns null when "password" is absent, so a null password can
                // reach submitPassword.
                fragment.submitPassword(true, bundle.getString("password"))
            }
            9 -> {
                val fragment = target as BackResultFragment
                fragment.hideKeyboard()
                // The cast throws if "backResultKey" is missing or not a String.
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()
                )
            }
            10 -> {
                val fragment = target as PartsZallaVikApplyCompleteFragment
                fragment.onBackRequested()
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()
                )
                // The three results go out in this order, and only the third carries "complete" =
                // true.
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey2", fragment.resultBundle) as String,
                    BundleFactory.create()
                )
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey3", fragment.resultBundle) as String,
                    BundleFactory.create(
                        Pair(
                            "complete",
                            true
                        )
                    )
                )
            }
            else -> {
                val fragment = target as PartsZallaVikApplyConfirmFragment
                FragmentResults.send(
                    fragment,
                    fragment.getArgumentStore()
                        .getFromBundle2("backResultKey", fragment.resultBundle) as String,
                    BundleFactory.create()
                )
            }
        }
    }

    override fun provideValue(): Any? {
        return (target as ReceiptImageHandler).produce()
    }
}
