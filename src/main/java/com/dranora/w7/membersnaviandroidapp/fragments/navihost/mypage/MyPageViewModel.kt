/*
 * Holds four public screen flags and decides how a cafe point application starts. When a native
 * restart is requested and the saved-entry flag in preferences is set, it registers three button
 * listeners on the fragment's child fragment manager and shows a three-button dialog there. In
 * every other case it runs the new-application callback at once.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.threebuttons.ThreeButtonsDialog
import app.ui.base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class MyPageViewModel(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {
    /**
     * These are plain public fields with no accessors, and no method in this class reads or writes
     * any of the four, so their meaning rests with the callers.
     */
    @JvmField var isDialogShowing = false
    @JvmField var isBusy = false
    @JvmField var isRefreshing = false
    @JvmField var isLoginChecked = false

    fun showCafePointRestartDialog(
        fragment: Fragment,
        isRestartOnNative: Boolean,
        restartAction: () -> Unit,
        newApplyAction: () -> Unit,
        cancelAction: () -> Unit,
    ) {
        // The dialog appears only when both isRestartOnNative and the saved-entry flag are true;
        // any other combination falls through to newApplyAction at the end.
        if (isRestartOnNative) {
            val savedData = sharedPreferenceRepository.isCafePointEntrySaved
            if (savedData) {
                val title =
                    fragment.getString(R.string.app_point_inquiry_apply_dialog_restart_title)
                val message =
                    fragment.getString(R.string.app_point_inquiry_apply_dialog_restart_body)
                val neutralButtonText =
                    fragment.getString(R.string.app_point_inquiry_apply_dialog_restart_button)
                val positiveButtonText =
                    fragment.getString(R.string.app_point_inquiry_apply_dialog_new_button)
                val negativeButtonText =
                    fragment.getString(R.string.app_dialog_cancel_btn)

                // 新規申込: 保存済みの入力内容を破棄してから開始
                fragment.childFragmentManager.setFragmentResultListener(
                    "RequestPositiveButtonKey",
                    fragment.viewLifecycleOwner
                ) { _, _ ->
                    sharedPreferenceRepository.putCafePointEntrySaved(false)
                    // The saved flag is cleared before newApplyAction runs, so a later call finds
                    // no saved entry and skips the dialog.
                    newApplyAction.invoke()
                }
                // Each listener is bound to viewLifecycleOwner and is removed when the fragment's
                // view is destroyed; calling again with the same key replaces the earlier
                // listener, so repeated calls do not stack handlers.
                fragment.childFragmentManager.setFragmentResultListener(
                    "RequestNegativeButtonKey",
                    fragment.viewLifecycleOwner
                ) { _, _ -> cancelAction.invoke() }
                // Restart keeps the saved flag set, so the next call offers the same three-way
                // choice again.
                fragment.childFragmentManager.setFragmentResultListener(
                    "RequestNeutralButtonKey",
                    fragment.viewLifecycleOwner
                ) { _, _ -> restartAction.invoke() }

                val dialog = ThreeButtonsDialog()
                // The parent fragment is set only long enough to find the child fragment manager
                // the dialog is shown in.
                dialog._parentFragment = fragment
                val arguments = Bundle()
                arguments.putString("TitleKey", title)
                arguments.putString("MessageKey", message)
                arguments.putString("PositiveKey", positiveButtonText)
                arguments.putString("NegativeKey", negativeButtonText)
                arguments.putString("NeutralKey", neutralButtonText)
                dialog.arguments = arguments
                val manager = dialog._parentFragment!!.childFragmentManager
                dialog.show(manager, ThreeButtonsDialog::class.simpleName)
                // After show is called, the dialog no longer holds the host fragment in this
                // field.
                dialog._parentFragment = null
                // The return stops the fall-through call to newApplyAction below, so for this path
                // the chosen button alone decides what runs.
                return
            }
        }
        newApplyAction.invoke()
    }
}
