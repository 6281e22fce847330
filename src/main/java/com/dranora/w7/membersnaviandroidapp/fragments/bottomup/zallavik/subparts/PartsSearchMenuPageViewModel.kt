/*
 * Gives the parts search menu page a ScreenViewModel subclass that declares no fields or methods.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsSearchMenuPageViewModel : ScreenViewModel() {

    init {
        MutableLiveData<Any?>().value = null
    }
}
