/*
 * Stores and reads typed values in one private SharedPreferences file named from the app package,
 * with each value keyed by its PreferenceKeys name. Dates and Moshi-serialized objects are kept as
 * strings and go through getString and putString. String lists are wrapped in JsonStringList
 * before they are serialized. The SharedPreferences instance is fetched on first use and cached.
 * Every write uses apply, so the change is visible in memory at once and reaches disk later.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.common

import android.content.Context
import android.content.SharedPreferences
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.PreferenceKeys
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceDataSource
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * generic SharedPreference
 */
class CommonSharedPreferenceDataSource constructor(private val appContext: Context) :
    SharedPreferenceDataSource {
    private val TAG = "CommonSharedPreferenceDataSource"

    private var cachedPrefs: SharedPreferences? = null
    /**
     * Dates are written and read with this one pattern, so the output of putDate parses back in
     * getDate. The pattern uses the device's default locale.
     */
    private val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.getDefault())

    /**
     * Reading prefers data over ary. Writing fills only data, so putStringsList(["a"]) leaves ary
     * null.
     */
    data class JsonStringList(
        val ary: List<String>?,
        val data: List<String>?
    )

    override fun getDate(key: PreferenceKeys): Date? {
        getString(key)?.let {
            try {
                // A value that fails to parse is returned as null, the same as a missing key.
                return sdf.parse(it)
            } catch (e: Exception) {
                // an unparsable value is treated as absent
            }
        }
        return null
    }

    override fun <T> getJsonClass(key: PreferenceKeys, cls: Class<T>): T? {
        val str = getString(key) ?: return null
        // A new Moshi is built on each call. The extra adapter converts JSON strings to
        // BigDecimal, and a string that is not a number becomes null.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(object {
                @FromJson fun fromJson(string: String): BigDecimal? = string.toBigDecimalOrNull()
                @ToJson fun toJson(value: BigDecimal): String = value.toString()
            })
            .build()
        return moshi.adapter(cls).fromJson(str)
    }

    override fun <T> putJsonClass(key: PreferenceKeys, cls: Class<T>, data: T) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(object {
                @FromJson fun fromJson(string: String): BigDecimal? = string.toBigDecimalOrNull()
                @ToJson fun toJson(value: BigDecimal): String = value.toString()
            })
            .build()
        // Read the result back with getJsonClass using the same key and a compatible class.
        val json = moshi.adapter(cls).toJson(data)
        putString(key, json)
    }

    private fun getSp(): SharedPreferences {
        var prefs = cachedPrefs
        if (prefs == null) {
            prefs = appContext.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE)
            cachedPrefs = prefs
        }
        // The !! cannot fail, because prefs is assigned in the branch above when it starts out
        // null.
        return prefs!!
    }

    override fun clear(key: PreferenceKeys) {
        getSp().edit().remove(key.keyName).apply()
    }

    override fun clear(keys: List<PreferenceKeys>) {
        // All removals share one editor, so they are applied together with a single apply.
        val edit = getSp().edit()
        for (key in keys) {
            edit.remove(key.keyName)
        }
        edit.apply()
    }

    override fun clearAll() {
        // Removes every key in this preference file, not only the keys this class knows about.
        getSp().edit().clear().apply()
    }

    override fun getBoolean(key: PreferenceKeys): Boolean {
        return getSp().getBoolean(key.keyName, false)
    }

    override fun getFloat(key: PreferenceKeys): Float {
        // A missing key returns Float.MIN_VALUE, which is the smallest positive float and not a
        // negative number.
        return getSp().getFloat(key.keyName, Float.MIN_VALUE)
    }

    override fun getInt(key: PreferenceKeys): Int {
        // A missing key returns Int.MIN_VALUE.
        return getSp().getInt(key.keyName, Int.MIN_VALUE)
    }

    override fun getLong(key: PreferenceKeys): Long {
        return getSp().getLong(key.keyName, Long.MIN_VALUE)
    }

    override fun getPrefName(): String {
        // For example, the package "a.b" gives the file name "Pref_a.b".
        return "Pref_${appContext.packageName}"
    }

    override fun getString(key: PreferenceKeys): String? {
        return getSp().getString(key.keyName, null)
    }

    override fun getStringsList(key: PreferenceKeys): List<String>? {
        // Returns null when the key is absent. When both lists are present, data wins.
        val item = getJsonClass(key, JsonStringList::class.java) ?: return null
        return if (item.data != null) {
            item.data
        } else {
            item.ary
        }
    }

    override fun getStringsSet(key: PreferenceKeys): List<String>? {
        // The order comes from a set, so it may differ from the order of the list that was
        // written.
        return getSp().getStringSet(key.keyName, null)?.toList()
    }

    override fun putBoolean(key: PreferenceKeys, data: Boolean) {
        getSp().edit().putBoolean(key.keyName, data).apply()
    }

    override fun putDate(key: PreferenceKeys, date: Date) {
        val str = sdf.format(date)
        putString(key, str)
    }

    override fun putFloat(key: PreferenceKeys, data: Float) {
        getSp().edit().putFloat(key.keyName, data).apply()
    }

    override fun putInt(key: PreferenceKeys, data: Int) {
        getSp().edit().putInt(key.keyName, data).apply()
    }

    override fun putLong(key: PreferenceKeys, data: Long) {
        getSp().edit().putLong(key.keyName, data).apply()
    }

    override fun putString(key: PreferenceKeys, data: String) {
        getSp().edit().putString(key.keyName, data).apply()
    }

    override fun putStringsList(key: PreferenceKeys, data: List<String>) {
        putJsonClass(key, JsonStringList::class.java, JsonStringList(null, data))
    }

    override fun putStringsSet(key: PreferenceKeys, data: List<String>) {
        // Duplicates collapse here, so ["a","a","b"] reads back with two entries.
        getSp().edit().putStringSet(key.keyName, data.toSet()).apply()
    }
}
