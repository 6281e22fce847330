package logout

/**
 * Closes the app after a critical error: the process ends, as AlertCommonDialog does for
 * isKillProcess, and the next start begins from the splash screen.
 */
class LogoutHandler private constructor() {

    fun logout() {
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        @JvmField
        val instance = LogoutHandler()
    }
}
