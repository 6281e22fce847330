/*
 * Keeps UI state for a registration step: a fixed step number and a submitting flag that starts
 * false. The HTTP repository is exposed to callers as a Java field. The preferences go to
 * BaseViewModel and are also returned by the override.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsFirstRegistViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    val stepNumber = 2
    /**
     * Seeded with false so observers and `!!` reads never see an unset value.
     */
    val submittingState = MutableLiveData<Boolean>().apply { value = false }
}
