package other.menu

import app.webview.WebPath
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment

/** Opens the notices page in the other tab's web view (the row shows only when logged in). */
class OpenInfoAction(private val fragment: OtherFragment) : () -> Unit {
    override fun invoke() = OtherFragment.openPartsWebView(fragment, true, WebPath.INFO, "INFO")
}
