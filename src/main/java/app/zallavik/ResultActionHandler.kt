package app.zallavik

import androidx.core.os.bundleOf
import app.dialog.alert.AlertCommonDialog
import app.dialogs.AlertCriticalErrorDialog
import app.fragment.FragmentResults

class ResultActionHandler(
    private val fragment: PartsZallaVikApplyConfirmFragment
) : (String?, String?, Boolean, Boolean, Boolean) -> Unit {

    override fun invoke(p1: String?, p2: String?, p3: Boolean, p4: Boolean, p5: Boolean) {
        // Only the first true branch runs: critical error, then maintenance, then a titled alert,
        // then a plain refresh.
        when {
            p5 -> AlertCriticalErrorDialog.create(fragment, NoOpAction3.instance).showInParent()
            p4 -> FragmentResults.setResult(
                listener = fragment,
                actionIdentify = fragment.getArgumentStore().getFromBundle<String>(
                    input = fragment.arguments,
                    key = "backResultKey",
                ) as String,
                bundle = bundleOf(
                    "isRedirectMaintenance" to p4,
                    "from" to (fragment.requireArguments().get("from") as? String),
                )
            )
            // p2 must be non-null whenever p1 is, or this throws; p3 goes to both the alert and
            // its action.
            p1 != null -> {
                AlertCommonDialog.createForFragment(
                    fragment = fragment,
                    title = p1,
                    message = p2!!,
                    closeLoading = p3,
                    onAction = ConditionalRefreshAction(p3),
                ).showInParent()
            }
            p3 -> WebApply.refreshA()
        }
        // Runs after every branch, even when none matched.
        fragment.hideLoading()
    }

}
