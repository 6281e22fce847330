/*
 * Keeps the title shown by the close-only header as live data that its layout observes. Unlike the
 * first header's model, it has no visibility flag.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PartsBottomupHeader2ViewModel
@Inject
internal constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: HttpRepository
) : ScreenViewModel() {
    val title = MutableLiveData<String>()

    init {
        title.value=""
    }
}
