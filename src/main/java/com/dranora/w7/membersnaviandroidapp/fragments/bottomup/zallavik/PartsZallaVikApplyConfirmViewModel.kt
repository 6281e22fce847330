/*
 * Extends PartsZallaVikApplyViewModel, passing it the same SavedStateHandle and repositories. It
 * adds one nullable confirmMessage LiveData, unset at first. Its override returns the preferences
 * instance handed to the parent.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsZallaVikApplyConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository2: HttpRepository,
    private val sharedPreferenceRepository2: SharedPreferenceRepository,
) : PartsZallaVikApplyViewModel(savedStateHandle, httpRepository2, sharedPreferenceRepository2) {

    override fun getSharedPreferences() = sharedPreferenceRepository2
    val confirmMessage = MutableLiveData<String?>()
}
