/*
 * Holds no state or behaviour; the SavedStateHandle it receives is neither kept nor read.
 */
package com.dranora.w7.membersnaviandroidapp.dialogs.commonalert

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AlertCommonDialogViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

}
