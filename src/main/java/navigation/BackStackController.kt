package navigation

import logout.LogoutHandler

/**
 * Clears every screen when the app leaves the foreground on the maintenance screen: the process
 * ends, so the next start begins again at the splash screen, which checks maintenance anew.
 */
object BackStackController {
    fun popBackStackAll() {
        LogoutHandler.instance.logout()
    }
}
