/*
 * Stores the app's typed settings through a SharedPreferenceDataSource, mapping each value onto
 * that source's string, list, set, boolean or JSON calls under a PreferenceKeys entry. The user
 * id, password and autocomplete history are encrypted with Blowfish in CBC mode with PKCS5
 * padding, then Base64-encoded before storage, each under its own key string, so a getter can only
 * decrypt what the matching put wrote with the same key string. Autocomplete history is one
 * encrypted list of id/value pairs, kept newest first and trimmed to four entries on every write.
 * clearAllLoginData removes the login-related keys in one call, while clearAll empties the whole
 * store.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference

import android.util.Base64
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import com.dranora.w7.membersnaviandroidapp.data.source.d
import utility.RuntimeUtility
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps no cached values: every getter reads dataSource again, so two reads can differ if a put
 * happens in between.
 */
class DefaultSharedPreferenceRepository(
    private val dataSource: SharedPreferenceDataSource
) : SharedPreferenceRepository {
    private val TAG: String = "DefaultSharedPreferenceRepository"
    /**
     * Joins the two halves of an autocomplete pair into one stored string; the getter's split
     * treats it as a literal sequence, so an id or value containing it yields more than two parts
     * and that entry is skipped on read.
     */
    private val DIVIDER_TO_PAIR = "[[*]]"

    /**
     * Replaces the whole stored history with dataList in the given order, for example ("a", "b")
     * becomes "a[[*]]b" before encryption; an empty list stores an empty list.
     */
    private fun _putAutoCompleteData(
        dataList: List<Pair<String, String>>
    ) {
        val result = arrayListOf<String>()
        dataList.forEach {
            result.add(it.first + DIVIDER_TO_PAIR + it.second)
        }
        // Must use the same key string as the autoCompleteData getter, or existing history can no
        // longer be decrypted.
        putCryptStrings(
            PreferenceKeys.AUTOCOMPLETE_DATA,
            result,
            "AUTOCOMPLETE_SECRET"
        )
    }

    // Get secure data from SharedPreference.
    private fun getCryptString(key: PreferenceKeys, secretKey: String): String? = dataSource
        .getString(key)
        ?.let {
            // Flag 0 is Base64.DEFAULT; a stored value that is not valid Base64 makes decode throw
            // IllegalArgumentException, which is not caught here.
            val sec = Base64.decode(it, 0)
            // The secret string's UTF-8 bytes are the raw key, and key, mode, padding and IV must
            // match putCryptString exactly, or doFinal throws a padding error or returns different
            // text.
            SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "Blowfish")
                .let { key ->
                    Cipher.getInstance("Blowfish/CBC/PKCS5Padding")
                        .apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec("abcdefgh".toByteArray(Charsets.UTF_8))) }
                        .let { cipher ->
                            cipher.doFinal(sec)
                        }
                        .let { arr -> String(arr, Charsets.UTF_8) }
                }
        }

    // Get secure data strings from SharedPreference.
    private fun getCryptStrings(key: PreferenceKeys, secretKey: String): List<String>? = dataSource
        .getStringsList(key)
        ?.let { if (it.isEmpty()) null else it }
        ?.let { ret ->
            arrayListOf<String>().apply {
                // Each element is decoded and decrypted on its own with a fresh Cipher, keeping
                // list order; one bad element throws and fails the whole read. An empty stored
                // list was already mapped to null above, the same as a missing key.
                ret.forEach {
                    add(
                        Base64
                            .decode(it, 0)
                            .let { sec ->
                                SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "Blowfish")
                                    .let { key ->
                                        Cipher
                                            .getInstance("Blowfish/CBC/PKCS5Padding")
                                            .apply {
                                                init(
                                                    Cipher.DECRYPT_MODE,
                                                    key,
                                                    IvParameterSpec("abcdefgh".toByteArray(Charsets.UTF_8))
                                                )
                                            }
                                            .let { cipher ->
                                                cipher.doFinal(sec)
                                            }
                                            .let { arr -> String(arr, Charsets.UTF_8) }
                                    }
                            }
                    )
                }
            }
        }

    // Put secure data to SharedPreference.
    private fun putCryptString(key: PreferenceKeys, value: String, key2: String) {
        // Overwrites the key with the Base64 text of the ciphertext; Blowfish works in 8-byte
        // blocks, so a 5-byte value pads to 8 bytes, which encodes to 12 characters plus the line
        // break that the DEFAULT flag adds.
        dataSource.putString(
            key,
            SecretKeySpec(key2.toByteArray(Charsets.UTF_8), "Blowfish")
                .let { key ->
                    Cipher.getInstance("Blowfish/CBC/PKCS5Padding")
                        .apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec("abcdefgh".toByteArray(Charsets.UTF_8))) }
                        .let { cipher ->
                            cipher.doFinal(value.toByteArray(Charsets.UTF_8))
                        }
                        .let { value2 ->
                            Base64.encodeToString(value2, 0)
                        }
                }
        )
    }

    // Put secure data strings to SharedPreference.
    private fun putCryptStrings(key: PreferenceKeys, strings: List<String>, key2: String) {
        // Writes the whole list in one call, replacing the previous list; each element is
        // encrypted exactly as in putCryptString, so element i of the stored list decrypts back to
        // strings[i].
        dataSource.putStringsList(
            key,
            arrayListOf<String>().apply {
                strings.forEach {
                    add(
                        SecretKeySpec(key2.toByteArray(Charsets.UTF_8), "Blowfish")
                            .let { key ->
                                Cipher.getInstance("Blowfish/CBC/PKCS5Padding")
                                    .apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec("abcdefgh".toByteArray(Charsets.UTF_8))) }
                                    .let { cipher ->
                                        cipher.doFinal(it.toByteArray(Charsets.UTF_8))
                                    }
                                    .let { value2 ->
                                        Base64.encodeToString(value2, 0)
                                    }
                            }
                    )
                }
            }
        )
    }

    /**
     * Returns null rather than an empty list when nothing is stored; entries that do not split
     * into exactly two parts are logged through d and skipped, so the result can be shorter than
     * the stored list, or even empty.
     */
    override val autoCompleteData: List<Pair<String, String>>?
        get() = getCryptStrings(PreferenceKeys.AUTOCOMPLETE_DATA, "AUTOCOMPLETE_SECRET")
            ?.let { data -> if (data.isEmpty()) null else data }
            ?.let {
                arrayListOf<Pair<String, String>>()
                    .apply {
                        it.forEach { item ->
                            item
                                .split(DIVIDER_TO_PAIR)
                                .let { sary ->
                                    if (sary.size == 2) {
                                        add(Pair(first = sary[0], second = sary[1]))
                                    }
                                    else {
                                        "getAutoCompleteData() failed. /sarySize:${sary.size}".let { msg ->
                                            d(msg)
                                        }
                                    }
                                }
                        }
                    }
            }

    /**
     * Returns the first pair whose id matches; because putAutoCompleteData inserts at index 0,
     * that is the most recently written entry for the id.
     */
    override fun getAutoCompleteData(id: String): Pair<String, String>? = autoCompleteData
        ?.let {
            it.find { item ->
                item.first == id
            }
        }

    /**
     * Moves or inserts the pair at index 0, then keeps at most four entries. Example: stored [A,
     * B, C, D] and a new B' with B's id gives [B', A, C, D]; a new E gives [E, A, B, C, D], after
     * which D is removed.
     */
    override fun putAutoCompleteData(autoCompleteData: Pair<String, String>) {
        this.autoCompleteData
            ?.takeIf { list -> list.isNotEmpty() }
            ?.let { dataList ->
                arrayListOf<Pair<String, String>>()
                    .apply { addAll(dataList) }
                    .let { dstList ->
                        dataList
                            .find {  item ->
                                item.first == autoCompleteData.first
                            }
                            ?.let {  item ->
                                dstList.remove(item)
                            }

                        // Inserting at the front keeps the list newest first, which the trimming
                        // below relies on to drop the oldest entries from the end.
                        dstList.apply {
                            add(0, autoCompleteData)
                        }
                    }
                    .let { newList ->
                        val size = newList.size
                        // With 5 entries, diff is 5 - 4 = 1, so one entry is removed from the
                        // tail.
                        val maxHistSize = 4

                        if (size > maxHistSize) {
                            (size - maxHistSize)
                                .takeIf { diff -> diff > 0 }
                                ?.let { diff ->
                                    repeat(diff) {
                                        // The tail holds the least recently written entries.
                                        newList.removeLast()
                                    }

                                    "putAutoCompleteData() remove old history. /size:$size to ${newList.size}"
                                        .let { msg -> d(msg); msg }
                                }
                        }

                        newList
                    }
                    .let { newList -> _putAutoCompleteData(newList) }
                    .let { }
            }
            ?: run {
                // Reached only when no history could be read, whether it is missing or empty;
                // otherwise the chain above always ends in Unit, so both writes never happen
                // together.
                _putAutoCompleteData(listOf(autoCompleteData))
            }
    }

    /**
     * Stores the triple as an ordered three-element list; the cookies getter reads indexes 0 to 2,
     * so this order must stay the same.
     */
    override fun putCookies(cookies: Triple<String, String, String>) {
        // Cookies are only stored for the w7 and w8 app variants.
        if (("w7" == "w7") || ("w7" == "w8")) {
            dataSource.putStringsList(
                PreferenceKeys.COOKIES,
                listOf(
                    cookies.first,
                    cookies.second,
                    cookies.third
                )
            )
        }
    }

    override fun clearAll() {
        dataSource.clearAll()
    }

    /**
     * Removes the credentials, cookies, omit-the-input flag, login backup and all four cafe point
     * entry keys together, but leaves autocomplete history, push token, topics and access control
     * in place.
     */
    override fun clearAllLoginData() {
        dataSource.clear(
            listOf(
                PreferenceKeys.PASSWORD,
                PreferenceKeys.USER_ID,
                PreferenceKeys.COOKIES,
                PreferenceKeys.OMIT_THE_INPUT,
                PreferenceKeys.LOGIN_BACKUP,
                PreferenceKeys.CAFE_POINT_ENTRY,
                PreferenceKeys.CAFE_POINT_ENTRY_EDITED,
                PreferenceKeys.CAFE_POINT_ENTRY_SAVED,
                PreferenceKeys.CAFE_POINT_ENTRY_FOR_CHECK,
            )
        )
    }

    override fun clearCookies() {
        dataSource.clear(PreferenceKeys.COOKIES)
    }

    // <With Crypt>
    override val password: String?
        get() = getCryptString(PreferenceKeys.PASSWORD, "PASSWORD_SECRET")

    override val userId: String?
        get() = getCryptString(PreferenceKeys.USER_ID, "USER_ID_SECRET")

    /**
     * Encrypted with the same key string the password getter decrypts with; a value written under
     * another key string cannot be read back by that getter.
     */
    override fun putPassword(password: String) {
        putCryptString(
            PreferenceKeys.PASSWORD,
            password,
            "PASSWORD_SECRET"
        )
    }

    override fun putUserId(id: String) {
        putCryptString(
            PreferenceKeys.USER_ID,
            id,
            "USER_ID_SECRET"
        )
    }

    /**
     * When RuntimeUtility.isRunningOnEmulator is true, this returns a fixed placeholder string
     * instead of the stored token; otherwise it returns the stored value, or null before
     * putPushToken has been called.
     */
    override val pushToken: String?
        get() = if (!RuntimeUtility.isRunningOnEmulator && (("w7" == "w7") || ("w7" == "w8")))
            dataSource.getString(PreferenceKeys.PUSH_TOKEN)
        else
            "DUMMY_PUSH_TOKEN_DUMMY_PUSH_TOKEN_DUMMY_PUSH_TOKEN_DUMMY_PUSH_TOKEN_DUMMY_PUSH_TOKEN_DUMMY_PUSH_TOKEN"

    override fun putPushToken(token: String) {
        dataSource.putString(PreferenceKeys.PUSH_TOKEN, token)
    }

    /**
     * Topic lists use the set-based data source calls, unlike cookies and login backup, which use
     * the list calls, so readers of this key must use getStringsSet.
     */
    override fun putTopics(topics: List<String>) {
        dataSource.putStringsSet(PreferenceKeys.PUSH_TOPICS, topics.toList())
    }

    override val topics: List<String>
        get() = dataSource.getStringsSet(PreferenceKeys.PUSH_TOPICS)
            ?: emptyList()

    /**
     * A missing key gives an empty list rather than null, as for topics and
     * topicsInProcessOfUnsubscribing.
     */
    override val topicsInProcessOfSubscribing: List<String>
        get() = dataSource
            .getStringsSet(PreferenceKeys.TOPICS_IN_PROCESS_OF_SUBSCRIBING)
            ?: emptyList()

    override fun putTopicsInProcessOfSubscribing(subscribingTopics: List<String>) {
        dataSource.putStringsSet(
            PreferenceKeys.TOPICS_IN_PROCESS_OF_SUBSCRIBING,
            subscribingTopics.toList()
        )
    }

    override val topicsInProcessOfUnsubscribing: List<String>
        get() = dataSource
            .getStringsSet(PreferenceKeys.TOPICS_IN_PROCESS_OF_UNSUBSCRIBING)
            ?: emptyList()

    override fun putTopicsInProcessOfUnsubscribing(unsubscribingTopics: List<String>) {
        dataSource.putStringsSet(
            PreferenceKeys.TOPICS_IN_PROCESS_OF_UNSUBSCRIBING,
            unsubscribingTopics.toList()
        )
    }

    /**
     * Reads indexes 0, 1 and 2 of the list written by putCookies; a missing key gives null, but a
     * stored list with fewer than three elements makes this throw IndexOutOfBoundsException.
     */
    override val cookies: Triple<String, String, String>?
        get() = if (("w7" == "w7") || ("w7" == "w8"))
            dataSource
                .getStringsList(PreferenceKeys.COOKIES)
                ?.let { rawCookies ->
                    Triple(
                        first = rawCookies[0],
                        second = rawCookies[1],
                        third = rawCookies[2],
                    )
                }
        else
            Triple("dummy1", "dummy2", "dummy3")

    /**
     * Stored as JSON, with the class passed so the data source can serialize it; the accessControl
     * getter must read it back with the same class.
     */
    override fun putAccessControl(accessControl: AccessControl) {
        dataSource.putJsonClass(
            PreferenceKeys.ACCESS_CONTROL,
            AccessControl::class.java,
            accessControl
        )
    }

    override val accessControl: AccessControl?
        get() = dataSource.getJsonClass(
            PreferenceKeys.ACCESS_CONTROL,
            AccessControl::class.java
        )

    override val omitTheInput: Boolean
        get() = dataSource.getBoolean(PreferenceKeys.OMIT_THE_INPUT)

    override fun putOmitTheInput(value: Boolean) {
        dataSource.putBoolean(PreferenceKeys.OMIT_THE_INPUT, value)
    }

    override fun putLoginBackupData(data: List<String>) {
        dataSource.putStringsList(PreferenceKeys.LOGIN_BACKUP, data)
    }

    /**
     * A missing key gives an empty list.
     */
    override val loginBackupData: List<String>
        get() = dataSource
            .getStringsList(PreferenceKeys.LOGIN_BACKUP)
            ?.let { it }
            ?: emptyList()

    /**
     * The current, edited and for-check entries live under three separate JSON keys, plus a saved
     * flag; each put overwrites only its own key, and clearAllLoginData removes all four together.
     */
    override fun putCafePointEntry(data: CafePointEntryBase) {
        dataSource.putJsonClass(
            PreferenceKeys.CAFE_POINT_ENTRY,
            CafePointEntryBase::class.java,
            data
        )
    }

    override val cafePointEntry: CafePointEntryBase?
        get() = dataSource.getJsonClass(
            PreferenceKeys.CAFE_POINT_ENTRY,
            CafePointEntryBase::class.java
        )

    override fun putCafePointEntryEdited(data: CafePointEntryBase) {
        dataSource.putJsonClass(
            PreferenceKeys.CAFE_POINT_ENTRY_EDITED,
            CafePointEntryBase::class.java,
            data
        )
    }

    override fun putCafePointEntryForCheck(data: CafePointEntryBase) {
        dataSource.putJsonClass(
            PreferenceKeys.CAFE_POINT_ENTRY_FOR_CHECK,
            CafePointEntryBase::class.java,
            data
        )
    }

    override val cafePointEntryEdited: CafePointEntryBase?
        get() = dataSource.getJsonClass(
            PreferenceKeys.CAFE_POINT_ENTRY_EDITED,
            CafePointEntryBase::class.java
        )

    override fun putCafePointEntrySaved(value: Boolean) {
        dataSource.putBoolean(PreferenceKeys.CAFE_POINT_ENTRY_SAVED, value)
    }

    override val isCafePointEntrySaved: Boolean
        get() = dataSource.getBoolean(PreferenceKeys.CAFE_POINT_ENTRY_SAVED)

    override val cafePointEntryForCheck: CafePointEntryBase?
        get() = dataSource.getJsonClass(
            PreferenceKeys.CAFE_POINT_ENTRY_FOR_CHECK,
            CafePointEntryBase::class.java
        )
}
