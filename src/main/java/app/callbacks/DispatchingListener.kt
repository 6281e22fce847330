/*
 * Dispatches fragment results like its sibling class and also observes a value: kind chooses the
 * result handler and the type target is cast to, while the observer side always treats target as
 * the login screen. Fragment results may navigate by title id, run a callback, close a bottom-up
 * screen, mark a view model as submitting, forward a back result, ask before leaving the receipt
 * screen, or clear a web view's record of handled popup URLs. Only kind and target are held, and
 * each target must have the type its branch expects or the cast throws.
 */
package app.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.WebBaseFragment
import app.activity.callbacks.BottomupBaseActivity
import app.memberconfirm.PartsMemberConfirmFragment
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import app.databinding.LoginBinding
import app.dialog.alert.AlertCommonDialog
import app.ui.base.BaseFragment
import app.login.fragments.LoginFragment
import app.zallavik.EmptyAction
import app.zallavik.ZallaVikMenuSearchFragment
import app.zallavik.ReceiptRegisterFragment
import app.zallavik.ReturnToFragmentAction
import app.registration.PartsFirstRegistFragment
import app.webview.BaseWebViewFragment

/**
 * Shared listener implementation; [kind] selects which handler runs for the given [target].
 */
class DispatchingListener(
    val target: Any?,
    val kind: Int
) : FragmentResultListener, Observer<Any?> {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // requestKey is ignored; kinds without a branch, such as 11, reach the else branch and
        // expect a BaseWebViewFragment.
        when (kind) {
            7 -> {
                val activity = target as MainActivity
                val binding = activity.viewDataBinding
                binding.root.clearFocus()
                // Nothing happens without a nav host fragment; otherwise the destination id comes
                // from getNavTitleId and the received bundle becomes the destination's arguments.
                activity.getNavHostFragment()?.let {
                    NavHostFragment.findNavController(it).navigate(it.getNavTitleId(), bundle)
                }
            }
            8 -> {
                // A null target does nothing.
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            9 -> {
                val fragment = target as WebBaseFragment<*>
                // Focus and keyboard are cleared before back is pressed; the hosting activity must
                // be a BottomupBaseActivity or the cast throws.
                fragment.requireView().clearFocus()
                fragment.hideKeyboard()
                (fragment.requireActivity() as BottomupBaseActivity).onBackPressed()
            }
            10 -> {
                val fragment = target as PartsFirstRegistFragment
                // Only the submitting flag is set; the received bundle is not read.
                fragment.viewModel.submittingState.value = true
            }
            12 -> {
                val fragment = target as BaseFragment<*>
                // The empty result goes out under the key stored as backResultKey in the
                // fragment's arguments, which must be a String.
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey", fragment.arguments) as String,
                    bundleOf()
                )
            }
            13 -> {
                val fragment = target as PartsMemberConfirmFragment
                // Same effect as the registration branch, applied to the member confirm view
                // model.
                fragment.viewModel.submittingState.value = true
            }
            14 -> {
                val fragment = target as ReceiptRegisterFragment
                // The keyboard is hidden before the exit dialog is built from the title and
                // message strings.
                fragment.hideKeyboard()
                val string = fragment.getString(R.string.app_dialog_title_let_check)
                val string2 = fragment.getString(R.string.app_point_inquiry_register_receipt_dialog_exit_message)
                // ReturnToFragmentAction wraps the fragment, EmptyAction's shared instance is cast
                // to a no-argument lambda, and the two are passed to the dialog as its button
                // actions in that order.
                val returnToFragmentAction = ReturnToFragmentAction(fragment)
                val emptyAction = EmptyAction.instance as () -> Unit
                // Both button listeners are tied to the fragment's view lifecycle, so they are
                // removed when that view is destroyed; the dialog shows once both are registered.
                AlertCommonDialog.createForFragment(
                    fragment,
                    string,
                    string2,
                    false,
                    returnToFragmentAction,
                    emptyAction,
                    AlertCommonDialog.ButtonSet.values()[0]
                ).showInParent()
            }
            15 -> {
                val fragment = target as ZallaVikMenuSearchFragment
                // The received bundle is forwarded unchanged under the fragment's backResultKey.
                fragment.setFragmentResult(
                    fragment.argumentStore
                        .getFromBundle2("backResultKey", fragment.arguments) as String,
                    bundle
                )
            }
            else -> {
                val fragment = target as BaseWebViewFragment
                // Only the record of handled popup URLs is cleared.
                fragment.handledPopupUrls.clear()
            }
        }
    }

    override fun onChanged(value: Any?) {
        // The observed value must be a Boolean, and binding is read with !!, so a change arriving
        // while binding is null throws.
        val fragment = target as LoginFragment
        // Visibility 0 and 8 are View.VISIBLE and View.GONE, so true shows the warning text and
        // false hides it.
        val showWarning = value as Boolean
        (fragment.binding!! as LoginBinding).warningText.visibility = if (showWarning) 0 else 8
        val binding = fragment.binding!! as LoginBinding
        val text = binding.inputEditText
        val resources = fragment.resources
        // For example, true puts shape_login_warning_edittext behind the input field and false
        // restores shape_login_edittext; getDrawable is given a null theme.
        val drawableId = if (showWarning) R.drawable.shape_login_warning_edittext else R.drawable.shape_login_edittext
        text.background = resources.getDrawable(drawableId, null)
    }
}
