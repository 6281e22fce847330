/*
 * Tracks a selected user's name and id as separate observable values.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsZallaVikApplyReceiptUsersViewModel : ScreenViewModel() {
    @JvmField
    var selectedUserName = MutableLiveData<String?>(null)
    /**
     * This is a plain map, not LiveData, so changes to it notify no observer.
     */
    var userMap: MutableMap<String, String> = mutableMapOf()
    @JvmField
    var selectedUserId = MutableLiveData<String?>(null)

}
