/*
 * View model for the maintenance screen: it passes the shared preference repository to
 * BaseViewModel, keeps the HTTP repository and adds one fixed value.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance

import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

/**
 * サーバメンテナンス画面のビューモデル
 */
class ServerMaintenanceViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : BaseViewModel(sharedPreferenceRepository) {

    /**
     * Every instance holds 23 here.
     */
    val code : Int = 23
}
