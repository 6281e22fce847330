/*
 * Holds the HTTP, Firebase and shared-preference repositories injected by Hilt, along with a few
 * mutable screen-state fields. MainActivity reaches the repositories through this object.
 */
package com.dranora.w7.membersnaviandroidapp.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseRepository
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

@HiltViewModel
class MainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    val firebaseRepository: FirebaseRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
): ViewModel() {

    @JvmField
    var openScreenCount = 0

    @JvmField
    var screenHeight = 0

    @JvmField
    var isLoading = false

    override fun onCleared() {
    }
}
