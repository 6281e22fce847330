/*
 * Holds six nullable observable text fields for an application form, each null until something
 * assigns a value.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsZallaVikApplyFormViewModel : ScreenViewModel() {
    @JvmField
    var nameField = MutableLiveData<String?>(null)
    @JvmField
    var addressField = MutableLiveData<String?>(null)
    @JvmField
    var phoneField = MutableLiveData<String?>(null)
    @JvmField
    var emailField = MutableLiveData<String?>(null)
    @JvmField
    var accountField = MutableLiveData<String?>(null)
    @JvmField
    var memoField = MutableLiveData<String?>(null)
}
