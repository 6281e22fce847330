/*
 * Holds the camera type that selects which button row the bottom bar shows.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons

import androidx.lifecycle.MutableLiveData
import app.ui.base.ScreenViewModel
import app.camera.CameraType

class PartsCameraBottomViewModel : ScreenViewModel() {
    val cameraType = MutableLiveData<CameraType>()
}
