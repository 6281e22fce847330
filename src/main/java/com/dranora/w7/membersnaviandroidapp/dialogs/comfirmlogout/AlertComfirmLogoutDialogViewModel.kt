/*
 * Empty ViewModel for this dialog; its SavedStateHandle is taken but never stored.
 */
package com.dranora.w7.membersnaviandroidapp.dialogs.comfirmlogout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AlertComfirmLogoutDialogViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

}
