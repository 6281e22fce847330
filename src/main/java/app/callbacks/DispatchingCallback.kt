/*
 * Routes fragment results and activity results to one of several screens through a single class:
 * the constructor's kind picks a branch, and target is cast to the type that branch expects.
 * Activity results are read as a map of location permission grants and answered through the web
 * view fragment's stored geolocation callback. Fragment results either navigate, show the login
 * screen as a bottom-up sheet, resume a login session, or pass back results on under keys read
 * from the fragment's arguments. Only the two constructor values are held, so each target must
 * have the type its kind expects or the cast throws.
 */
package app.callbacks

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseFragment
import app.ui.base.HostBaseFragment
import app.ui.base.WebBaseFragment
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomFragment
import app.login.fragments.LoginFragment
import app.login.fragments.NavigationArgs
import app.zallavik.PartsZallaVikApplyCompleteFragment
import app.zallavik.PartsZallaVikApplyConfirmFragment
import app.registration.PartsFirstRegistFragment
import app.webview.BaseWebViewFragment

/**
 * Shared callback implementation; [kind] selects which handler runs for the given [target].
 */
class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : FragmentResultListener, ActivityResultCallback<Any?> {
    /**
     * Treats the value as a permission map for a BaseWebViewFragment. (The camera screen handles
     * its album result itself.)
     */
    override fun onActivityResult(value: Any?) {
        // The else branch is the only one, so every kind runs this permission handling, including
        // kinds built for fragment results.
        when (kind) {
            else -> {
                val fragment = target as BaseWebViewFragment
                // The value must be a map from String to Boolean; a missing key reads as null and
                // counts as not granted.
                val map = value as Map<String, Boolean>
                val fine = map["android.permission.ACCESS_FINE_LOCATION"]
                // Either permission is enough: fine absent and coarse true gives granted true, and
                // the callback then gets (origin, true, false).
                val granted = fine == true || map["android.permission.ACCESS_COARSE_LOCATION"] == true
                val callback = fragment.geolocationCallback
                if (callback != null) {
                    // An absent origin is passed as an empty string, and the third argument is
                    // always the inverse of granted.
                    callback.invoke(fragment.geolocationOrigin ?: "", granted, !granted)
                }
                // Both stored fields are cleared after every result, even when no callback was
                // waiting, so a later result cannot answer the same request twice.
                fragment.geolocationOrigin = null
                fragment.geolocationCallback = null
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // requestKey is never read; the branch depends only on kind, and any kind without its own
        // branch expects the confirm fragment.
        when (kind) {
            4 -> {
                val activity = target as MainActivity
                val binding = activity.viewDataBinding
                binding.root.clearFocus()
                // Nothing happens if the activity has no nav host fragment; otherwise the
                // destination id comes from getNavIconId and the received bundle becomes the
                // destination's arguments.
                activity.getNavHostFragment()?.let {
                    NavHostFragment.findNavController(it).navigate(it.getNavIconId(), bundle)
                }
            }
            5 -> {
                // A null target makes this branch do nothing instead of throwing.
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            6 -> {
                val fragment = target as WebBaseFragment<*>
                // Focus is cleared and the keyboard hidden before the login sheet opens; this
                // differs from the next branch only in the target type and the string given to
                // NavigationArgs.
                fragment.requireView().clearFocus()
                fragment.hideKeyboard()
                fragment.showBottomUpScreen(
                    LoginFragment(),
                    NavigationArgs("REDIRECTED_FROM_WEBVIEW(BTMUP)").toBundle()
                )
            }
            7 -> {
                val fragment = target as HostBaseFragment<*>
                // Same sequence as the previous branch, for a HostBaseFragment and with a
                // different redirect string.
                fragment.requireView().clearFocus()
                fragment.hideKeyboard()
                fragment.showBottomUpScreen(
                    LoginFragment(),
                    NavigationArgs("REDIRECTED_FROM_WEBVIEW").toBundle()
                )
            }
            8 -> {
                val fragment = target as PartsFirstRegistFragment
                // Bundle.getString returns null when "password" is absent, so a null password can
                // reach actionLoginSession.
                fragment.actionLoginSession(true, bundle.getString("password"))
            }
            9 -> {
                val fragment = target as BaseFragment<*>
                fragment.hideKeyboard()
                // The result key is read from the fragment's own arguments under backResultKey; it
                // must come back as a String or the cast throws, and the result carries an empty
                // bundle.
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey", fragment.arguments) as String,
                    bundleOf()
                )
            }
            10 -> {
                val fragment = target as PartsZallaVikApplyCompleteFragment
                // Back press is unlocked before any result is sent.
                fragment.unlockBackPress()
                // Three results go out in this order under three keys from the arguments; the
                // first two carry empty bundles, and only the third carries complete set to true.
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey", fragment.arguments) as String,
                    bundleOf()
                )
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey2", fragment.arguments) as String,
                    bundleOf()
                )
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey3", fragment.arguments) as String,
                    bundleOf(
                        Pair(
                            "complete",
                            true
                        )
                    )
                )
            }
            else -> {
                // This branch sends an empty result under the confirm fragment's backResultKey.
                val fragment = target as PartsZallaVikApplyConfirmFragment
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey", fragment.arguments) as String,
                    bundleOf()
                )
            }
        }
    }
}
