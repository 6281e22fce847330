/*
 * Defines the preference store the rest of the app uses, exposing each stored value as a read
 * property paired with a put method. Nullable property types let a value report that nothing is
 * stored, while list and Boolean properties always yield a value.
 * DefaultSharedPreferenceRepository implements it over a SharedPreferenceDataSource, encrypting
 * credentials and autocomplete history there.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl

interface SharedPreferenceRepository {
    fun getAutoCompleteData(id: String): Pair<String, String>?
    fun putAutoCompleteData(autoCompleteData: Pair<String, String>)

    fun putCookies(cookies: Triple<String, String, String>)
    /**
     * In the shown implementation, clearAll empties the whole store, while clearAllLoginData
     * removes only the login-related keys.
     */
    fun clearAll()
    fun clearAllLoginData()
    fun clearCookies()

    /**
     * Newest first and at most four entries long in the shown implementation, or null when nothing
     * is stored.
     */
    val autoCompleteData: List<Pair<String, String>>?

    val userId: String?
    val password: String?

    fun putUserId(id: String)
    fun putPassword(password: String)

    val pushToken: String?
    fun putPushToken(token: String)

    fun putTopics(topics: List<String>)
    val topics: List<String>

    val topicsInProcessOfSubscribing: List<String>
    fun putTopicsInProcessOfSubscribing(subscribingTopics: List<String>)

    val topicsInProcessOfUnsubscribing: List<String>
    fun putTopicsInProcessOfUnsubscribing(unsubscribingTopics: List<String>)

    val cookies: Triple<String, String, String>?

    fun putAccessControl(accessControl: AccessControl)

    val accessControl: AccessControl?

    val omitTheInput: Boolean
    fun putOmitTheInput(value: Boolean)

    fun putLoginBackupData(data: List<String>)
    val loginBackupData: List<String>

    /**
     * The current, for-check and edited entries are independent values, and each put overwrites
     * only its own one.
     */
    fun putCafePointEntry(data: CafePointEntryBase)
    val cafePointEntry: CafePointEntryBase?
    fun putCafePointEntryForCheck(data: CafePointEntryBase)
    val cafePointEntryForCheck: CafePointEntryBase?
    fun putCafePointEntryEdited(data: CafePointEntryBase)
    val cafePointEntryEdited: CafePointEntryBase?
    fun putCafePointEntrySaved(value: Boolean)
    val isCafePointEntrySaved: Boolean
}
