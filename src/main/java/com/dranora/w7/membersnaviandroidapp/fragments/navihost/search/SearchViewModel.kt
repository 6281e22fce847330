package com.dranora.w7.membersnaviandroidapp.fragments.navihost.search

import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

/**
 * 検索画面のビューモデル
 */
class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : BaseViewModel(sharedPreferenceRepository) {
}
