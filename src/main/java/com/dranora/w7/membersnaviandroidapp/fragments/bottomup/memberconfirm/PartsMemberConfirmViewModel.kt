/*
 * Keeps UI state for a registration step numbered 3, with a submitting flag that starts false. The
 * HTTP repository is public, and the preferences passed to BaseViewModel are also returned by the
 * override.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsMemberConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    val stepNumber = 3
    val submittingState = MutableLiveData<Boolean>().apply { value = false }
}
