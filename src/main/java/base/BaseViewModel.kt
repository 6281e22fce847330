package base

import app.ui.base.ScreenViewModel
import app.ui.base.WebScreenViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

/**
 * Base of the view models that work with the preferences store. Subclasses override either
 * accessor name with their own repository.
 */
abstract class BaseViewModel(
    @JvmField val preferenceRepository: SharedPreferenceRepository
) : ScreenViewModel(), WebScreenViewModel {

    /** ログ用タグ */
    open val logTag: String = javaClass.simpleName

    open fun getSharedPreferences(): SharedPreferenceRepository = preferenceRepository

    open fun sharedPreferences(): SharedPreferenceRepository = getSharedPreferences()

    override fun getWebSetting(): SharedPreferenceRepository = getSharedPreferences()
}
