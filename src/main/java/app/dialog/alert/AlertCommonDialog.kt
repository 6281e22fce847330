/*
 * Shows a generic alert dialog whose title, body, button wording, negative-button presence and
 * kill-on-restore flag travel in the fragment arguments, while the host to show in is kept in
 * plain fields. A companion factory fills the arguments and registers listeners for the two
 * request keys on the host's fragment manager, and showInParent then shows the dialog in that same
 * manager. Button taps post a fragment result under those keys through the manager the dialog sits
 * in, which reaches the registered listeners.
 */
package app.dialog.alert

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.callbacks.ActionDispatcher
import app.callbacks.EventLoader
import androidx.core.os.bundleOf
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.dialogs.commonalert.AlertCommonDialogViewModel

/**
 * 汎用的なダイアログ.
 */
class AlertCommonDialog : InjectableFragment() {
    /**
     * ViewModel.
     */
    private val viewModel: AlertCommonDialogViewModel by viewModels()

    /**
     * Host for showInParent. It is held only in memory, not in the arguments, so it is null after
     * recreation and is cleared once the dialog is shown.
     */
    private var parentFragment: Fragment? = null

    /**
     * Used by showInParent only when parentFragment is null.
     */
    private var parentActivity: BottomupBaseActivity? = null

    @Suppress("MagicNumber")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A non-null state means the fragment is being recreated. Because the host fields are not
        // restored, the dialog either ends the process or closes itself, depending on the stored
        // flag.
        if (savedInstanceState != null) {
            // 復帰時
            when (requireArguments().getBoolean("isKillProcess")) {
                true -> {
                    // プロセスを終了する
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
                false -> {
                    // 復帰後、自動的にダイアログを閉じる
                    Handler(Looper.getMainLooper()).post {
                        dismiss()
                    }
                }
            }
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // A null or empty title leaves the dialog without a title.
        requireArguments().getString("title")?.let { title ->
            if (title.isNotEmpty()) {
                builder.setTitle(title)
            }
        }
        builder.setMessage(requireArguments().getString("body"))
        // The enum is stored by ordinal, so 1 gives YES_NO. A missing key reads as 0, and any
        // out-of-range value falls back to OK_CHANCEL.
        val dialogButtonTexts: AlertCommonDialog.ButtonSet =
            AlertCommonDialog.ButtonSet.values().getOrNull(
                requireArguments().getInt("dialogButtonTexts")
            ) ?: AlertCommonDialog.ButtonSet.OK_CHANCEL
        // The result goes to parentFragmentManager, which is the manager the dialog was shown in
        // and where the factory registered the listener for this key.
        builder.setPositiveButton(
            getString(
                when (dialogButtonTexts) {
                    AlertCommonDialog.ButtonSet.OK_CHANCEL -> R.string.app_dialog_ok_btn
                    AlertCommonDialog.ButtonSet.YES_NO -> R.string.app_dialog_yes_btn
                }
            )
        ) { _, _ ->
            parentFragmentManager.setFragmentResult("RequestPositiveButtonKey", bundleOf())
        }
        // createForActivity always stores false here, so only createForFragment with a non-null
        // negative callback adds the second button.
        when (requireArguments().getBoolean("negativeButton", false)) {
            true -> {
                builder.setNegativeButton(
                    getString(
                        when (dialogButtonTexts) {
                            AlertCommonDialog.ButtonSet.OK_CHANCEL -> R.string.app_dialog_cancel_btn
                            AlertCommonDialog.ButtonSet.YES_NO -> R.string.app_dialog_no_btn
                        }
                    )
                ) { _, _ ->
                    parentFragmentManager.setFragmentResult("RequestNegativeButtonKey", bundleOf())
                }
                builder.setCancelable(true)
            }
            false -> {
                builder.setCancelable(false)
            }
        }
        // Whatever the builder flag, the created dialog ignores back presses and outside touches,
        // so it closes only through its buttons or dismiss.
        return builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The fragment sets its own cancelable flag on the dialog when it starts, so that flag is cleared too.
            this@AlertCommonDialog.isCancelable = false
        }
    }

    /**
     * このフラグメントを紐づけたActivity（or Fragment）に表示する.
     */
    fun showInParent() {
        // Shows the dialog in the parent fragment's child manager when that fragment is set,
        // otherwise in the activity's manager. With both fields null, for example on a second call
        // after the clearing below, the !! throws.
        parentFragment?.let { parentFragment ->
            show(
                parentFragment.childFragmentManager,
                AlertCommonDialog::class.simpleName
            )
        } ?: show(
            parentActivity!!.supportFragmentManager,
            AlertCommonDialog::class.simpleName
        )
        parentFragment = null
        parentActivity = null
    }

    companion object {
        /**
         * ダイアログを作成する（親画面がActivity）.
         *
         * @param parentActivity このダイアログが紐づく親Activity
         * @param title タイトル
         * @param body 本文
         * @param isKillProcess プロセスをkillするかどうか
         * @param positive OKの場合のコールバック
         * @param negative NGの場合のコールバック（未使用）
         * @param dialogButtonTexts ダイアログのボタン文言
         */
        fun createForActivity(
            parentActivity: BottomupBaseActivity,
            title: String?,
            body: String?,
            isKillProcess: Boolean = false,
            positive: (() -> Unit)? = null,
            negative: (() -> Unit)? = null,
            dialogButtonTexts: AlertCommonDialog.ButtonSet = AlertCommonDialog.ButtonSet.OK_CHANCEL
        ): AlertCommonDialog {
            // The negative button is never enabled for an activity host.
            val dialog = AlertCommonDialog().apply {
                this.parentActivity = parentActivity
                this.parentFragment = null
                this.arguments = bundleOf().apply {
                    putString("title", title)
                    putString("body", body)
                    putBoolean("isKillProcess", isKillProcess)
                    putBoolean("negativeButton", false)
                    putInt("dialogButtonTexts", dialogButtonTexts.ordinal)
                }
            }
            // The listener is tied to the given lifecycle owner, and a new registration for the
            // same key on this manager replaces the earlier one.
            parentActivity.supportFragmentManager.setFragmentResultListener(
                "RequestPositiveButtonKey",
                parentActivity.lifecycleHolder,
                ActionDispatcher(positive, dialog, 3)
            )
            parentActivity.supportFragmentManager.setFragmentResultListener(
                "RequestNegativeButtonKey",
                parentActivity.lifecycleHolder,
                EventLoader(null, dialog, 4)
            )
            return dialog
        }

        /**
         * ダイアログを作成する（親画面がFragment）.
         *
         * @param parentFragment このダイアログが紐づく親Fragmentのオブジェクト
         * @param title タイトル
         * @param body 本文
         * @param isKillProcess プロセスをkillするかどうか
         * @param positive OKの場合のコールバック
         * @param negative NGの場合のコールバック
         * @param dialogButtonTexts ダイアログのボタン文言
         */
        fun createForFragment(
            parentFragment: Fragment,
            title: String,
            body: String,
            isKillProcess: Boolean = false,
            positive: (() -> Unit)? = null,
            negative: (() -> Unit)? = null,
            dialogButtonTexts: AlertCommonDialog.ButtonSet = AlertCommonDialog.ButtonSet.OK_CHANCEL
        ): AlertCommonDialog {
            val dialog = AlertCommonDialog().apply {
                this.parentFragment = parentFragment
                this.parentActivity = null
                this.arguments = bundleOf().apply {
                    putString("title", title)
                    putString("body", body)
                    putBoolean("isKillProcess", isKillProcess)
                    putBoolean("negativeButton", negative != null)
                    putInt("dialogButtonTexts", dialogButtonTexts.ordinal)
                }
            }
            // This uses the view lifecycle owner, so the factory must be called while the parent
            // fragment's view exists.
            parentFragment.childFragmentManager.setFragmentResultListener(
                "RequestPositiveButtonKey",
                parentFragment.viewLifecycleOwner,
                ActionDispatcher(positive, dialog, 3)
            )
            parentFragment.childFragmentManager.setFragmentResultListener(
                "RequestNegativeButtonKey",
                parentFragment.viewLifecycleOwner,
                EventLoader(negative, dialog, 3)
            )
            return dialog
        }
    }

    /**
     * ダイアログのボタン文言.
     */
    enum class ButtonSet {
        /**
         * Order matters because the arguments store ordinals, so reordering the entries changes
         * how saved arguments are read.
         */
        OK_CHANCEL,
        YES_NO
    }
}
