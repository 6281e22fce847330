/*
 * Holds observable date, title, description, status and selection state for one point entry, all
 * null until set.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsZallaVikPointViewModel : ScreenViewModel() {

    /**
     * This is a plain Int?, not LiveData, so bound views do not refresh when it changes.
     */
    @JvmField
    var pointCount: Int? = null
    @JvmField
    var pointDate = MutableLiveData<String?>(null)
    @JvmField
    var pointTitle = MutableLiveData<String?>(null)
    @JvmField
    var pointDescription = MutableLiveData<String?>(null)
    @JvmField
    var pointStatus = MutableLiveData<String?>(null)
    @JvmField
    var pointSelected = MutableLiveData<Boolean?>(null)
}
