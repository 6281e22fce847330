package com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons

import androidx.lifecycle.t_2
import app.ui.base.ScreenViewModel
import camera.CameraType

/**
 * The layout receives this through the binding's vm variable in initViews.
 */
class PartsCameraBottomViewModel : ScreenViewModel() {
    val cameraType = t_2<CameraType>()
}
