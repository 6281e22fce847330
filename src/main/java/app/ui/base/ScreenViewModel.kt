package app.ui.base

import androidx.lifecycle.ViewModel

/**
 * Base of every screen's view model. It holds the screen's ArgumentStore, which
 * BaseFragment.getArgumentStore creates on first use and BaseFragment.onDestroyView clears.
 */
abstract class ScreenViewModel : ViewModel() {
    /** 引数保持（未生成時はnull） */
    var argumentStore: ArgumentStore? = null
}
