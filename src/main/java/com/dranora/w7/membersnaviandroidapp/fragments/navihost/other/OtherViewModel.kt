/*
 * Screen state holder for the other tab. It adds no members beyond the two repository properties
 * and passes the preference repository on to BaseViewModel.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.other

import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class OtherViewModel(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {
}
