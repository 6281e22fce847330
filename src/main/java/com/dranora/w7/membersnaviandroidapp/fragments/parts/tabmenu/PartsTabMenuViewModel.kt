/*
 * Keeps the tab menu's selection in a view model, where it can outlive the fragment's view.
 * PartsTabMenuFragment.setSelected writes both fields.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu

import androidx.lifecycle.SavedStateHandle
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment.TabItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.base.ScreenViewModel

@HiltViewModel
class PartsTabMenuViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val httpRepository: HttpRepository,
) : ScreenViewModel() {
    /**
     * Still null after the first selection, since currentTab is null when it is copied.
     */
    var previousTab: TabItem? = null
    var currentTab: TabItem? = null
}
