/*
 * Menu row action: invoking it builds a notification-settings intent carrying this app's package
 * name and starts it from the other-tab fragment.
 */
package other.menu

import android.content.Intent
import android.provider.Settings
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment

/** Opens the system's notification settings of this app (push on/off). */
class OpenPushSettingAction(private val fragment: OtherFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so this must run while the other
        // tab is on screen.
        val context = fragment.requireContext()
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        fragment.startActivity(intent)
    }
}
