package app.threebuttons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.databinding.ThreeButtonsDialogBinding
import app.ui.dialog.AppDialogFragment

/**
 * Dialog with a title, a message and three buttons (arguments TitleKey, MessageKey, PositiveKey,
 * NegativeKey, NeutralKey). A button sends an empty result to the parent's fragment manager under
 * RequestPositiveButtonKey, RequestNegativeButtonKey or RequestNeutralButtonKey and closes it.
 */
class ThreeButtonsDialog : AppDialogFragment() {

    /** 表示先のフラグメント（表示の間だけ設定される） */
    var _parentFragment: Fragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val binding = ThreeButtonsDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.secondButton.text = args.getString("NeutralKey")
        binding.thirdButton.text = args.getString("PositiveKey")
        binding.firstButton.text = args.getString("NegativeKey")
        binding.secondButton.setOnClickListener { sendResult("RequestNeutralButtonKey") }
        binding.thirdButton.setOnClickListener { sendResult("RequestPositiveButtonKey") }
        binding.firstButton.setOnClickListener { sendResult("RequestNegativeButtonKey") }
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("TitleKey"))
            .setMessage(args.getString("MessageKey"))
            .setView(binding.root)
            .create()
    }

    private fun sendResult(key: String) {
        setFragmentResult(key, Bundle())
        dismiss()
    }
}
