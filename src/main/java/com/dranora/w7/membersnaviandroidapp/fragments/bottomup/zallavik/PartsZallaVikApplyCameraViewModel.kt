/*
 * Holds shared state for a camera step. A captured Bitmap, form fields and an image path list are
 * plain properties. LiveData holds the mode (starting at "confirm"), the photo path, the selected
 * count, and error and status text. No method here changes them, so callers read and write them
 * directly, and @JvmField exposes most of them as Java fields.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

class PartsZallaVikApplyCameraViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    var photo: Bitmap? = null
    var formFields: Map<String, String>? = null
    @JvmField
    val mode = MutableLiveData<String>().apply { value = "confirm" }
    @JvmField
    val photoPath = MutableLiveData<String>()
    @JvmField
    val selectedCount = MutableLiveData<Int>()
    @JvmField
    val imagePaths = mutableListOf<String?>()
    @JvmField
    var errorMessage = MutableLiveData<String?>()
    @JvmField
    val statusMessage = MutableLiveData<String>()
}
