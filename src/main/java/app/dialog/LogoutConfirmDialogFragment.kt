/*
 * Shows a non-cancelable logout confirmation dialog and passes OK and Cancel clicks to callbacks
 * from a parent fragment. newInstance registers one listener per button key on the parent's child
 * fragment manager, tied to the parent's view lifecycle. showInParent then adds the dialog to that
 * same manager. A click posts a result under its key, and the matching listener runs the callback
 * and dismisses the dialog. showInParent needs the parent stored by newInstance.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.dialogs.comfirmlogout.AlertComfirmLogoutDialogViewModel
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf

class LogoutConfirmDialogFragment : HiltFragmentBase() {
    companion object Factory {
        fun newInstance(
            parentFragment: Fragment,
            onOKClicked: (() -> Unit)?,
            onCancelClicked: (() -> Unit)?,
        ): LogoutConfirmDialogFragment {
            // Registering a key again replaces its earlier listener, so the latest instance for
            // this parent owns both keys. The listeners go away when the parent's view is
            // destroyed.
            return LogoutConfirmDialogFragment().apply {
                this._parentFragment = parentFragment
                this.arguments = bundleOf()
                // ボタン処理を記述
                parentFragment.childFragmentManager.setFragmentResultListener("RequestPositiveButtonKey", parentFragment.viewLifecycleOwner) { _, _ ->
                    onOKClicked?.invoke()
                    this.dismiss()
                }
                parentFragment.childFragmentManager.setFragmentResultListener("RequestNegativeButtonKey", parentFragment.viewLifecycleOwner) { _, _ ->
                    onCancelClicked?.invoke()
                    this.dismiss()
                }
            }
        }
    }

    private var _parentFragment: Fragment? = null
    private val viewModel: AlertComfirmLogoutDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The callbacks live only in listeners bound to the earlier parent view, so a restored
        // dialog is dismissed on the next main-loop pass instead of staying open.
        if (savedInstanceState != null) {
            Handler(Looper.getMainLooper()).post { dismiss() }
        }

        return AlertDialog.Builder(requireContext())
            .apply {
                setTitle(getString(R.string.app_dilaog_comfirm_logout_title))
                setMessage(getString(R.string.app_dilaog_comfirm_logout_body))

                // parentFragmentManager is the parent's child manager when the dialog is shown via
                // showInParent, so these results reach the listeners from newInstance.
                setPositiveButton(getString(R.string.app_dialog_ok_btn)) { dialog, which ->
                    parentFragmentManager.setFragmentResult("RequestPositiveButtonKey", bundleOf())
                }

                setNegativeButton(getString(R.string.app_dialog_cancel_btn)) { dialog, which ->
                    parentFragmentManager.setFragmentResult("RequestNegativeButtonKey", bundleOf())
                }
                setCancelable(false)
            }.create()
            .apply {
                // 設定を反映させる
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // The fragment sets its own cancelable flag on the dialog when it starts, so that flag is cleared too.
                this@LogoutConfirmDialogFragment.isCancelable = false
            }
    }

    fun showInParent() {
        show(_parentFragment!!.childFragmentManager, LogoutConfirmDialogFragment::class.simpleName)
        _parentFragment = null
    }
}
