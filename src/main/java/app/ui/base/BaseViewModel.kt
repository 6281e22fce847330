package app.ui.base

import android.os.Bundle
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

/**
 * Base of the nav-host screens' view models (home, search, my page, other, maintenance). It keeps
 * the bundle that HostBaseFragment hands to the first page the web view loads.
 */
abstract class BaseViewModel(
    sharedPreferenceRepository: SharedPreferenceRepository
) : base.BaseViewModel(sharedPreferenceRepository) {
    /** WebViewへ渡す引数 */
    var bundleToWebview: Bundle = Bundle()
}
