package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

/**
 * Every field starts null until entered. Set .value rather than reassigning, since bindings keep
 * observing the first instance.
 */
class PartsZallaVikApplyFormViewModel : ScreenViewModel() {
    var nameField = MutableLiveData<String?>(null)
    var addressField = MutableLiveData<String?>(null)
    var phoneField = MutableLiveData<String?>(null)
    var emailField = MutableLiveData<String?>(null)
    var accountField = MutableLiveData<String?>(null)
    var memoField = MutableLiveData<String?>(null)
}
