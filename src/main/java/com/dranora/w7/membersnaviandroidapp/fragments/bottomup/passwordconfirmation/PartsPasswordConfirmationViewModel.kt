/*
 * Only wires preferences: BaseViewModel receives them and the override returns the same instance.
 * The HTTP repository and SavedStateHandle go unused here.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsPasswordConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
}
