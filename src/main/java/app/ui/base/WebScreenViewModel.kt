package app.ui.base

import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

/** View model of a screen with a web view: gives the stored settings (omitTheInput, ...). */
interface WebScreenViewModel {
    fun getWebSetting(): SharedPreferenceRepository
}
