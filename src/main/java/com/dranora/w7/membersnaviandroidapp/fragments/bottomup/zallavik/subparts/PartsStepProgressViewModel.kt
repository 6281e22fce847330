/*
 * Holds the observable index, title, subtitle and description of a progress step, exposed as plain
 * fields for data binding.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.ui.base.ScreenViewModel

class PartsStepProgressViewModel(
      savedStateHandle: SavedStateHandle
) : ScreenViewModel() {

    @JvmField
    val stepIndex: MutableLiveData<Int>
    @JvmField
    val stepTitle: MutableLiveData<String>
    @JvmField
    val stepSubtitle: MutableLiveData<String>
    @JvmField
    val stepDescription: MutableLiveData<String>

    /**
     * Setting 0 and empty strings up front means bound views never receive null from these four
     * values.
     */
    init {
        stepIndex = MutableLiveData<Int>().apply { value = 0 }
        stepTitle = MutableLiveData<String>().apply { value = "" }
        stepSubtitle = MutableLiveData<String>().apply { value = "" }
        stepDescription = MutableLiveData<String>().apply { value = "" }
    }
}
