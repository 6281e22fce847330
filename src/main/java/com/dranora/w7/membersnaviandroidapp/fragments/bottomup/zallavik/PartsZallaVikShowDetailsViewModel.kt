/*
 * Holds one observable detail string for a details sheet, starting as null. The injected
 * repositories are not used here, so the owning screen sets and reads detailLive.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsZallaVikShowDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : BaseViewModel(sharedPreferenceRepository) {

    override fun sharedPreferences() = sharedPreferenceRepository

    @JvmField
    val detailLive: MutableLiveData<String> = MutableLiveData<String>(null)
}
