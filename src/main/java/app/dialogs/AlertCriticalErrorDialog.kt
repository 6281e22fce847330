/*
 * Shows a non-cancelable critical-error dialog whose OK button reports back to the hosting
 * activity or fragment through fragment results. A factory stores the host and registers a
 * listener for "RequestPositiveButtonKey" on that host's fragment manager. showInParent then shows
 * the dialog in that same manager and drops the host references. Pressing OK posts an empty result
 * under the key, which reaches the registered listener. So a factory must run before showing, and
 * the key string must match in the factories and in onCreateDialog.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import androidx.core.os.bundleOf
import app.callbacks.ActionDispatcher
import app.callbacks.EventLoader
import logout.LogoutHandler
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.dialogs.criticalerror.AlertCriticalErrorDialogViewModel

class AlertCriticalErrorDialog : ConfirmDialogFragment() {

    companion object {

        fun createForActivity(
                parentActivity: BottomupBaseActivity,
                onPositive: () -> Unit
        ): AlertCriticalErrorDialog {

            return AlertCriticalErrorDialog().apply {
                this.parentActivity = parentActivity
                arguments = bundleOf()
                
                // Only one listener per key is kept on a FragmentManager, so creating another
                // dialog for the same activity replaces the earlier callback.
                parentActivity.supportFragmentManager.setFragmentResultListener(
                        "RequestPositiveButtonKey",
                        parentActivity.lifecycleHolder,
                        EventLoader(onPositive, this, 2)
                )
            }
        }

        fun createForFragment(
                parentFragment: Fragment,
                onPositive: () -> Unit
        ): AlertCriticalErrorDialog {

            return AlertCriticalErrorDialog().apply {
                this.parentFragment = parentFragment
                arguments = bundleOf()
                
                // viewLifecycleOwner throws if the fragment has no view yet, so this factory needs
                // to be called between onCreateView and onDestroyView.
                parentFragment.childFragmentManager.setFragmentResultListener(
                        "RequestPositiveButtonKey",
                        parentFragment.viewLifecycleOwner,
                        ActionDispatcher(onPositive, this, 2)
                )
            }
        }

        fun create(parentActivity: BottomupBaseActivity, onPositive: () -> Unit) = createForActivity(parentActivity, onPositive)

        fun create(parentFragment: Fragment, onPositive: () -> Unit) = createForFragment(parentFragment, onPositive)

        /**
         * A null callback becomes a no-op, so OK still dismisses the dialog without notifying the
         * caller.
         */
        fun newInstance(parentFragment: Fragment, onPositive: (() -> Unit)?) = createForFragment(parentFragment, onPositive ?: {})
    }

    /**
     * These host references live only in memory and are never saved, so an instance recreated from
     * saved state has neither.
     */
    private var parentFragment: Fragment? = null
    private var parentActivity: FragmentActivity? = null

    private val viewModel: AlertCriticalErrorDialogViewModel by viewModels()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A non-null state means the dialog was recreated by the system rather than shown through
        // a factory, and the session is logged out before the dialog is rebuilt.
        if (savedInstanceState != null) {
            LogoutHandler.instance.logout()
        }

        return AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.app_dilaog_error_title))
                .setMessage(getString(R.string.app_dilaog_critical_error_body))
                .setPositiveButton(getString(R.string.app_dialog_ok_btn)) { _, _ ->
                    parentFragmentManager.setFragmentResult("RequestPositiveButtonKey", bundleOf())
                }
                .setCancelable(false)
                .create().apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    // The fragment sets its own cancelable flag on the dialog when it starts, so that flag is cleared too.
                    this@AlertCriticalErrorDialog.isCancelable = false
                }
    }

    fun showInParent() {
        // The fragment host takes priority; the activity branch assumes a factory set
        // parentActivity, otherwise the !! throws.
        parentFragment?.run {
            show(childFragmentManager, AlertCriticalErrorDialog::class.simpleName)
        } ?: run {
            show(parentActivity!!.supportFragmentManager, AlertCriticalErrorDialog::class.simpleName)
        }

        // Clearing both fields limits each instance to one show call.
        parentFragment = null
        parentActivity = null
    }

    fun showDialog() = showInParent()

    fun show() = showInParent()

}
