package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.ui.base.ScreenViewModel

class PartsStepProgressViewModel(
      savedStateHandle: SavedStateHandle
) : ScreenViewModel() {

    val stepIndex: MutableLiveData<Int>
    val stepTitle: MutableLiveData<String>
    val stepSubtitle: MutableLiveData<String>
    val stepDescription: MutableLiveData<String>

    /**
     * Seeded with 0 and empty strings so bindings never see null, though LiveData itself would
     * allow it.
     */
    init {
        stepIndex = MutableLiveData<Int>().apply { value = 0 }
        stepTitle = MutableLiveData<String>().apply { value = "" }
        stepSubtitle = MutableLiveData<String>().apply { value = "" }
        stepDescription = MutableLiveData<String>().apply { value = "" }
    }
}
