/*
 * Holds the header's display state as live data that the bound layout observes: a title and a
 * visibility flag.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PartsBottomupHeaderViewModel
@Inject
internal constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: HttpRepository
) : ScreenViewModel() {
    val title = MutableLiveData<String>()
    val visible = MutableLiveData<Boolean>()
    // Starts with an empty title and a visible header, so the first bind shows a definite value
    // rather than null.
    init {
        title.value=""
        visible.value = true
    }
}
