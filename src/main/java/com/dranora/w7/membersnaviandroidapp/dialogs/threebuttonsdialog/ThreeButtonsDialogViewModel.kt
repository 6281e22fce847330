/*
 * Empty ViewModel whose SavedStateHandle argument is accepted but never kept.
 */
package com.dranora.w7.membersnaviandroidapp.dialogs.threebuttonsdialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ThreeButtonsDialogViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

}
