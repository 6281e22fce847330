/*
 * Runs a paged radio-list selection screen whose chosen row is handed back to the fragment that
 * opened it. Twenty table rows each get a check listener that also holds every row. The back and
 * next buttons move the view model's page down or up by one. The confirm button compares the
 * current choice with the earlier one. Every exit is posted on the child fragment manager under
 * the close key and then relayed to the parent manager under the caller's back result key, so all
 * exits reach the caller the same way.
 */
package app.zallavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.ZallaVikMenuSearchBinding
import app.dialog.alert.AlertCommonDialog
import app.util.SafeClickListener as ActivityClickListener
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import com.dranora.w7.membersnaviandroidapp.views.TableRadioRow

class ZallaVikMenuSearchFragment : HiltZallaVikMenuSearchFragment<ZallaVikMenuSearchBinding>() {
    companion object {
        /**
         * Paging step: back subtracts it and next adds it, so page 2 becomes 1 or 3.
         */
        const val defaultIndex : Int =0x1
        private const val actionClose = "actionClose"
    }

    lateinit var tableRows : Array<TableRadioRow>
    val viewModel : PartsZallaVikMenuSearchViewModel by viewModels()
    @Suppress("UNCHECKED_CAST")
    private fun <T> getBindingAs(): T = binding!! as T
    /**
     * Matches the twenty rows placed in tableRows below.
     */
    @JvmField val rowCount = 20

    override fun createArgumentStore() = ZallaVikMenuBinder()
    override fun initViews() {
        getBindingAs<ZallaVikMenuSearchBinding>().viewModel = viewModel
    }

    override fun initObservers() {
        getBindingAs<ZallaVikMenuSearchBinding>().lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockBackPress()
        val menuBinding = getBindingAs<ZallaVikMenuSearchBinding>()
        tableRows = arrayOf(
            menuBinding.radioRow00,
            menuBinding.radioRow01,
            menuBinding.radioRow02,
            menuBinding.radioRow03,
            menuBinding.radioRow04,
            menuBinding.radioRow05,
            menuBinding.radioRow06,
            menuBinding.radioRow07,
            menuBinding.radioRow08,
            menuBinding.radioRow09,
            menuBinding.radioRow10,
            menuBinding.radioRow11,
            menuBinding.radioRow12,
            menuBinding.radioRow13,
            menuBinding.radioRow14,
            menuBinding.radioRow15,
            menuBinding.radioRow16,
            menuBinding.radioRow17,
            menuBinding.radioRow18,
            menuBinding.radioRow19,
        )
        // Each listener receives the full row array, this fragment and the row's index, along with
        // the row itself.
        tableRows.forEachIndexed { forEachIndex, tableRow ->
            tableRow.setOnCheckedChangeListener(
                TableRowCheckListener(
                    tableRows,
                    this,
                    forEachIndex,
                    tableRow,
                )
            )
        }
        listOf(
            menuBinding.btBackTop,
            menuBinding.btBackBottom,
        ).forEach {
            // A null page stays null because let is skipped, and no lower or upper bound is
            // applied here.
            it.setOnClickListener(
                ActivityClickListener(
                    activity = requireActivity() as BottomupBaseActivity,
                    block = { _ ->
                        viewModel.pageLive.value = viewModel.pageLive.value?.let { p0 -> p0 - defaultIndex }
                    },
                )
            )
        }
        listOf(
            menuBinding.btNextTop,
            menuBinding.btNextBottom,
        ).forEach {
            it.setOnClickListener(
                ActivityClickListener(
                    activity = requireActivity() as BottomupBaseActivity,
                    block = { _ ->
                        viewModel.pageLive.value = viewModel.pageLive.value?.let { p0 -> p0 + defaultIndex }
                    },
                )
            )
        }
        // Forwards whatever bundle reaches the close key, whether empty or carrying selectedIndex,
        // to the parent manager under the back result key read from the arguments.
        childFragmentManager.setFragmentResultListener(
            actionClose,
            viewLifecycleOwner,
        ) { t, b ->
            when(t) {
                actionClose -> parentFragmentManager.setFragmentResult(argumentStore.get("backResultKey", arguments) as String, b)
            }
        }
        // When countLive is null or equals selectedIndex, the screen closes with an empty bundle,
        // so the caller sees no selectedIndex.
        menuBinding.goNextButton.setOnClickListener(
            ActivityClickListener(
                activity = requireActivity() as BottomupBaseActivity,
                block = { _ ->
                    val selected = viewModel.countLive.value
                    val isSelectionChanged = selected != null && selected != viewModel.selectedIndex
                    when {
                        // A prior selection exists and differs. With selectedIndex 3 and countLive
                        // 5, the user must confirm before closing, and the empty negative action
                        // leaves the screen open.
                        isSelectionChanged && (viewModel.selectedIndex ?: -1) >= 0 -> {
                            AlertCommonDialog.createForFragment(
                                parentFragment = this,
                                title = getString(R.string.app_point_inquiry_menu_search_dialog_check_menu_changed_title),
                                body = getString(R.string.app_point_inquiry_menu_search_dialog_check_menu_changed_message),
                                positive = {
                                    closeWithSelectedIndex()
                                },
                                negative = {},
                            ).showInParent()
                        }
                        // With no prior selection (null or negative) but a new one, such as
                        // selectedIndex null and countLive 5, the screen closes at once with
                        // selectedIndex 5.
                        isSelectionChanged -> closeWithSelectedIndex()
                        else -> childFragmentManager.setFragmentResult(
                            actionClose,
                            bundleOf(),
                        )
                    }
                }
            )
        )
    }

    // Closes the screen, handing the currently selected row back to the caller.
    fun closeWithSelectedIndex() {
        // Uses the same close key as the other exits, so the relay above forwards it. countLive is
        // read at call time and may be null.
        childFragmentManager.setFragmentResult(
            actionClose,
            bundleOf("selectedIndex" to viewModel.countLive.value),
        )
    }

    override fun getWebFragment(): PartsWebViewFragment? = null

    override fun getRootView() = getBindingAs<ZallaVikMenuSearchBinding>().root

    /**
     * The view model serves as this fragment's state for the base class.
     */
    override fun getFragmentState() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ZallaVikMenuSearchBinding.inflate(
            inflater,
            container,
            false,
        )
}
