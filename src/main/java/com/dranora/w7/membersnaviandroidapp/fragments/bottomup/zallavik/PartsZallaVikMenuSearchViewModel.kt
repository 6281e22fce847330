/*
 * Holds view state for a menu search sheet: observable from, to and facility strings that start as
 * null, page and count values that start at 0, and plain fields for menu groups and the selected
 * index. Nothing here reads these fields or calls the repositories, so the owning screen sets and
 * observes them.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsZallaVikMenuSearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : BaseViewModel(sharedPreferenceRepository) {

    override fun sharedPreferences() = sharedPreferenceRepository

    @JvmField
    var fromLive: MutableLiveData<String> = MutableLiveData<String>(null)
    @JvmField
    var toLive: MutableLiveData<String> = MutableLiveData<String>(null)
    @JvmField
    var facilityLive: MutableLiveData<String> = MutableLiveData<String>(null)

    /**
     * apply sets the value right away, so observers see 0 rather than null on first read.
     */
    var pageLive: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    var countLive: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Each inner list holds string pairs. The value stays null until the screen assigns it.
     */
    var menuGroups: List<List<Pair<String, String>>>? = null
    var selectedIndex: Int? = null

}
