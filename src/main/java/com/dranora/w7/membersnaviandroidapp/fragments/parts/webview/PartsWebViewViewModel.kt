/*
 * Holds a web view screen's state: cookie values from shared preferences, the last URL, the
 * current page code, and flags for menu pages and first load.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.webview.WebViewState

@HiltViewModel
class PartsWebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
) : WebViewState() {

    // Stored cookie values by name; empty values are left out.
    fun cookieMap(): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        // With no stored cookies the map stays empty. Otherwise each non-empty part of the triple
        // goes under its own name, so a triple with only the first part set yields one entry.
        sharedPreferenceRepository.cookies?.let {
            if (it.first.isNotEmpty()) {
                map["_w_sk"] = it.first
            }
            if (it.second.isNotEmpty()) {
                map["_w_ssk"] = it.second
            }
            if (it.third.isNotEmpty()) {
                map["_w_psk"] = it.third
            }
        }
        return map
    }

    var lastUrl: String? = null
    /** 表示中のページ（WebPathのordinal）。WebViewArgsはページコードをここに設定する */
    val currentPage: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * This is the same LiveData object as currentPage, so a value set through either name reaches
     * observers of both.
     */
    @JvmField val navigateTo: MutableLiveData<Int> = currentPage
    /** パンくずを残すメニューのページか */
    var isMenuPage: Boolean = false
    /** 会員情報更新確認ページのスクリプトから取得した新しいパスワード */
    var newPassword: String? = null
    var isInitialLoad: Boolean = true
}
