/*
 * Holds the login form's inputs and three LiveData flags, all starting false. Callers write userId
 * and password, then call updateLoginState to recompute the flags. The rule used depends on
 * NavigationArgs.enabled.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.login.fragments.NavigationArgs
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsLoginViewModel(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    var userId: String = ""
    var password: String = ""
    var loginEnabled = MutableLiveData<Boolean>().apply { value = false }
    var loadingState = MutableLiveData<Boolean>().apply { value = false }
    var nextEnabled = MutableLiveData<Boolean>().apply { value = false }
    fun updateLoginState(resetInputs: Boolean) {
        // Cleared first, so every check below reads loading as false and the `!!` reads cannot hit
        // null.
        loadingState.value = false
        if (NavigationArgs.enabled) {
            loginEnabled.value = userId.isNotEmpty() && password.isNotEmpty()
        } else {
            loginEnabled.value = password.isNotEmpty() && !loadingState.value!!
            // Leave an already enabled state untouched when inputs are being reset
            if (!nextEnabled.value!! || !resetInputs) {
                // loadingState is false here, so this always assigns false. With resetInputs true,
                // a nextEnabled that is already true stays true; in every other case it ends
                // false.
                nextEnabled.value = !resetInputs && loadingState.value!!
            }
        }
    }
}
