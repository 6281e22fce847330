/*
 * Holds one observable, nullable error message for the error screen's layout, starting as null.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsShowErrorViewModel : ScreenViewModel() {

    var errorMessage = MutableLiveData<String?>(null)
}
