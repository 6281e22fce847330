/*
 * Declares a typed key-value store in which every value is addressed by a PreferenceKeys entry,
 * with a put and a get call per value type, JSON storage for whole objects given their Class, and
 * removal of a single key, a list of keys, or everything.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference

import java.util.Date

interface SharedPreferenceDataSource {
    fun getPrefName(): String

    fun putString(key: PreferenceKeys, value: String)
    fun getString(key: PreferenceKeys): String?

    fun putStringsSet(key: PreferenceKeys, value: List<String>)
    /**
     * Set and list storage are separate calls, and DefaultSharedPreferenceRepository always reads
     * a key with the same variant it wrote it with.
     */
    fun getStringsSet(key: PreferenceKeys): List<String>?

    fun putStringsList(key: PreferenceKeys, value: List<String>)
    fun getStringsList(key: PreferenceKeys): List<String>?

    fun putBoolean(key: PreferenceKeys, value: Boolean)
    fun getBoolean(key: PreferenceKeys): Boolean

    fun putInt(key: PreferenceKeys, value: Int)
    fun getInt(key: PreferenceKeys): Int

    fun putFloat(key: PreferenceKeys, value: Float)
    fun getFloat(key: PreferenceKeys): Float

    fun putLong(key: PreferenceKeys, value: Long)
    fun getLong(key: PreferenceKeys): Long

    fun putDate(key: PreferenceKeys, value: Date)
    fun getDate(key: PreferenceKeys): Date?

    fun <T>putJsonClass(key: PreferenceKeys, cls: Class<T>, data: T)
    fun <T>getJsonClass(key: PreferenceKeys, cls: Class<T>): T?

    fun clear(key: PreferenceKeys)
    /**
     * Accepts List<out PreferenceKeys>, so several keys can be removed in one call.
     */
    fun clear(keys: List<out PreferenceKeys>)
    fun clearAll()
}
