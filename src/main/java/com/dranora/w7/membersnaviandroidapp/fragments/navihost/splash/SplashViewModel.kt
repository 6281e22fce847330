/*
 * Supplies the splash screen's repositories and the two result enums its callbacks switch on; the
 * fragment reads pushToken from sharedPreferenceRepository to decide whether to wait for a device
 * token.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash

import androidx.lifecycle.SavedStateHandle

import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

import base.BaseViewModel

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @JvmField val httpRepository: HttpRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {


    /**
     * Every value but SHOW_DIALOG ends the fragment's wait for initialization.
     */
    enum class InitResult {
        SUCCESS,            // 成功
        NO_COOKIE,          // エラー無し遷移
        SHOW_DIALOG,        // エラーダイアログ表示
        REDIRECT_MAINTENANCE// メンテナンス画面遷移
    }

    override val logTag: String = "SplashViewModel"

    /**
     * None of these ends the wait; only OFFLINE and CANT_GET_DEVICE_TOKEN dialogs recreate the
     * activity.
     */
    enum class ContinueErrorType {
        OFFLINE,                      // オフライン
        CANT_GET_DEVICE_TOKEN,        // デバイストークンが取得できない
        SERVER_ERROR_ACCESSCONTROL,   // クリティカルエラー(アクセス制御)
        JSON_ENCODING_ERROR,          // クリティカルエラー(JSONエンコーディング)
        LOGINSESSION_PARSE_ERROR,      // クリティカルエラー(ログインセッション解析失敗)
    }
}
