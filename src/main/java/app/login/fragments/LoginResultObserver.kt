/*
 * Routes LiveData and fragment results back into LoginFragment. A Boolean change toggles the login
 * button, and any fragment result hides the keyboard and sends a non-maintenance result to the
 * parent.
 */
package app.login.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer

internal class LoginResultObserver(private val fragment: LoginFragment) : Observer<Boolean>,
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.hideKeyboard()
        with(fragment) {
            setFragmentResult(
                argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false)
            )
        }
    }

    override fun onChanged(value: Boolean) {
        with(fragment) {
            viewBinding.mLoginButton.isEnabled = value
        }
    }
}
