/*
 * Keeps home-tab state in a ViewModel, so it survives view recreation: two one-shot flags that
 * HomeFragment reads and clears in onViewCreated to open registration or member confirmation, with
 * the preference repository passed to BaseViewModel.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.home

import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class HomeViewModel(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository
) : BaseViewModel(sharedPreferenceRepository) {

    var pendingRegisterNow = false
    var pendingConfirmNow = false
}
