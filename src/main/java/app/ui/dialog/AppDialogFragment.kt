/*
 * Commits the show transaction allowing state loss, so showing after the host saves its state
 * doesn't throw.
 */
package app.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class AppDialogFragment : DialogFragment() {

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
