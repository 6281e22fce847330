package loading

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Modal "now loading" dialog: a spinner over the screen that the user cannot cancel. The caller
 * sets one parent, shows the dialog in that parent's fragment manager and hides it when done.
 */
class LoadingDialog : DialogFragment() {

    var _parentActivity: AppCompatActivity? = null

    var _parentFragment: Fragment? = null

    val dialogTag: String = LoadingDialog::class.java.simpleName

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private var shown = false

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        shown = true
    }

    /**
     * Closes the dialog, also when its show transaction has not run yet; safe to call after the
     * state was saved.
     */
    fun hide() {
        if (shown) {
            shown = false
            // Once its activity is destroyed the dialog has no fragment manager and nothing to dismiss.
            @Suppress("DEPRECATION")
            if (fragmentManager != null) dismissAllowingStateLoss()
        }
    }
}
