/*
 * Decides how a confirm screen reacts to a finished request by taking the first matching case in
 * order: critical error, maintenance redirect, message dialog, then logout.
 */
package app.zallavik

import androidx.core.os.bundleOf
import app.dialog.alert.AlertCommonDialog
import app.dialogs.AlertCriticalErrorDialog
import androidx.fragment.app.setFragmentResult

class ResultActionHandler(
    private val fragment: PartsZallaVikApplyConfirmFragment
) : (String?, String?, Boolean, Boolean, Boolean) -> Unit {

    override fun invoke(p1: String?, p2: String?, p3: Boolean, p4: Boolean, p5: Boolean) {
        // Order matters: with p5 and p4 both true only the critical error dialog shows, and p3
        // leads to logout only when p1 is null.
        when {
            p5 -> AlertCriticalErrorDialog.create(fragment, NoOpAction.instance).showInParent()
            p4 -> fragment.setFragmentResult(
                fragment.argumentStore.getFromBundle("backResultKey", fragment.arguments) as String,
                bundleOf(
                    "isRedirectMaintenance" to p4,
                    "from" to (fragment.requireArguments().get("from") as? String),
                )
            )
            p1 != null -> {
                AlertCommonDialog.createForFragment(
                    parentFragment = fragment,
                    title = p1,
                    body = p2!!,
                    isKillProcess = p3,
                    positive = ConditionalRefreshAction(p3),
                ).showInParent()
            }
            p3 -> logout.LogoutHandler.instance.logout()
        }
        // Runs after every branch, including when no case matches.
        fragment.hideLoading()
    }

}
