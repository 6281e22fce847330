package app.dialog.network

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.SwappedDialogButtonListener
import app.ui.dialog.AppDialogFragment
import com.dranora.w7.membersnaviandroidapp.R

/**
 * Offline (communication error) dialog: OK only. OK sends "RequestPositiveButtonKey" to the
 * parent's fragment manager, whose listener runs the OK callback and closes the dialog.
 */
class DialogFactory : AppDialogFragment() {

    private var parentFragment: Fragment? = null

    private var parentActivity: FragmentActivity? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated instance has lost its callback and parent, so it closes itself.
        if (savedInstanceState != null) {
            Handler(Looper.getMainLooper()).post { dismiss() }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.app_dialog_offline_title))
            .setMessage(getString(R.string.app_dialog_offline_body))
            .setPositiveButton(getString(R.string.app_dialog_ok_btn), SwappedDialogButtonListener(this, 1))
            .create().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Shows this dialog in the fragment (or activity) it was created for.
     */
    fun showInParent() {
        parentFragment?.let {
            show(it.childFragmentManager, DialogFactory::class.simpleName)
        } ?: show(parentActivity!!.supportFragmentManager, DialogFactory::class.simpleName)
        parentFragment = null
        parentActivity = null
    }

    fun showDialog() = showInParent()

    fun show() = showInParent()

    companion object {
        /**
         * @param parentFragment the fragment that shows the dialog (call while its view exists)
         * @param okListener run when OK is pressed
         */
        fun newInstance(parentFragment: Fragment, okListener: (() -> Unit)?): DialogFactory {
            return DialogFactory().apply {
                this.parentFragment = parentFragment
                isCancelable = false
                parentFragment.childFragmentManager.setFragmentResultListener(
                    "RequestPositiveButtonKey", parentFragment.viewLifecycleOwner
                ) { _, _ ->
                    okListener?.invoke()
                    dismiss()
                }
            }
        }

        fun create(parentFragment: Fragment, okListener: (() -> Unit)?) = newInstance(parentFragment, okListener)

        fun getInstance(parentFragment: Fragment, okListener: (() -> Unit)?) = newInstance(parentFragment, okListener)

        fun create(parentActivity: FragmentActivity, okListener: (() -> Unit)? = null): DialogFactory {
            return DialogFactory().apply {
                this.parentActivity = parentActivity
                isCancelable = false
                parentActivity.supportFragmentManager.setFragmentResultListener(
                    "RequestPositiveButtonKey", parentActivity
                ) { _, _ ->
                    okListener?.invoke()
                    dismiss()
                }
            }
        }
    }
}
