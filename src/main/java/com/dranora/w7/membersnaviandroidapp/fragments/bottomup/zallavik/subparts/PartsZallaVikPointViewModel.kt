package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsZallaVikPointViewModel : ScreenViewModel() {

    /**
     * Unlike the fields below this is not LiveData, so setting it notifies no observer; null until
     * set.
     */
    var pointCount: Int? = null
    var pointDate = MutableLiveData<String?>(null)
    var pointTitle = MutableLiveData<String?>(null)
    var pointDescription = MutableLiveData<String?>(null)
    var pointStatus = MutableLiveData<String?>(null)
    var pointSelected = MutableLiveData<Boolean?>(null)
}
