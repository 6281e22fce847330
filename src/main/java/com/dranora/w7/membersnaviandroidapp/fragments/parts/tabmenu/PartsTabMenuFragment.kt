/*
 * Draws a four-tab bottom menu and reports tab changes to the rest of the app. Each button click
 * is wrapped in a SafeClickListener. The click posts a fragment result whose key names the tab,
 * then calls setSelected. setSelected swaps the labels so only the chosen tab looks selected,
 * tells the host activity the tab's WebPath, and records the previous and current tab in the view
 * model. Every method here needs the binding to exist, so calls are valid only while the view is
 * alive, and the host activity must be a BottomupBaseActivity.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu

import app.activity.callbacks.BottomupBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.PartsTabMenuBinding
import app.tabs.BindingHiltFragment
import app.tabs.NoOpFragmentCallbacks
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.util.SafeClickListener
import app.webview.WebPath

class PartsTabMenuFragment : BindingHiltFragment<PartsTabMenuBinding>() {
    override fun createArgumentStore(): ArgumentStore = NoOpFragmentCallbacks()

    val viewModel: PartsTabMenuViewModel by viewModels()

    /**
     * Each tab pairs with the page path reported to the activity; OTHER has none, so the activity
     * is told null for it. Each constant hides one of its own two labels before showing the other.
     */
    enum class TabItem(val webPath: WebPath?) {
        HOME(WebPath.HOME) {
            override fun showSelected(binding: PartsTabMenuBinding) {
                binding.homeUnselectedLabel.visibility = View.GONE
                binding.selectedHomeLabel.visibility = View.VISIBLE
            }

            override fun showUnselected(binding: PartsTabMenuBinding) {
                binding.selectedHomeLabel.visibility = View.GONE
                binding.homeUnselectedLabel.visibility = View.VISIBLE
            }
        },
        SEARCH(WebPath.APP_SEARCH_VIEW) {
            override fun showSelected(binding: PartsTabMenuBinding) {
                binding.searchUnselectedLabel.visibility = View.GONE
                binding.selectedSearchLabel.visibility = View.VISIBLE
            }

            override fun showUnselected(binding: PartsTabMenuBinding) {
                binding.selectedSearchLabel.visibility = View.GONE
                binding.searchUnselectedLabel.visibility = View.VISIBLE
            }
        },
        MYPAGE(WebPath.MYPAGE) {
            override fun showSelected(binding: PartsTabMenuBinding) {
                binding.mypageUnselectedLabel.visibility = View.GONE
                binding.selectedMypageLabel.visibility = View.VISIBLE
            }

            override fun showUnselected(binding: PartsTabMenuBinding) {
                binding.selectedMypageLabel.visibility = View.GONE
                binding.mypageUnselectedLabel.visibility = View.VISIBLE
            }
        },
        OTHER(null) {
            override fun showSelected(binding: PartsTabMenuBinding) {
                binding.otherUnselectedLabel.visibility = View.GONE
                binding.selectedOtherLabel.visibility = View.VISIBLE
            }

            override fun showUnselected(binding: PartsTabMenuBinding) {
                binding.selectedOtherLabel.visibility = View.GONE
                binding.otherUnselectedLabel.visibility = View.VISIBLE
            }
        },
        ;

        abstract fun showSelected(binding: PartsTabMenuBinding)
        abstract fun showUnselected(binding: PartsTabMenuBinding)
    }

    /**
     * The !! throws if this is called before the binding is created or after it is cleared; the
     * same holds for every binding!! below.
     */
    override fun getRootView(): View = binding!!.root
    override fun getFragmentState(): ScreenViewModel = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartsTabMenuBinding {
        return PartsTabMenuBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        with(binding!!) {
            // Binding expressions need a lifecycle owner to observe LiveData, and the view
            // lifecycle stops those updates when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun initViews() {
        with(binding!!) {
            viewModel = this@PartsTabMenuFragment.viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not a BottomupBaseActivity;
        // setSelected relies on the same cast.
        binding!!.homeButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            openHomeTab(Bundle())
        })
        binding!!.mypageButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            openMypageTab(Bundle())
        })
        binding!!.otherButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            // OTHER posts an empty bundle and selects itself inline, so unlike the other tabs it
            // has no public open method for callers.
            setFragmentResult("tabMenuActionOther", Bundle())
            setSelected("clickTabmenuOtherProgrammatically", TabItem.OTHER)
        })
        binding!!.searchButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            openSearchTab(Bundle())
        })
        // HOME is selected each time the view is created. The view model can outlive the view, so
        // after a view is recreated previousTab takes the tab that was current before.
        setSelected("onViewCreated", TabItem.HOME)
    }

    fun openHomeTab(bundle: Bundle) {
        // The caller's bundle is forwarded unchanged to whichever result listener is registered
        // for this key.
        setFragmentResult("tabMenuActionHome", bundle)
        setSelected("clickTabmenuHomeProgrammatically", TabItem.HOME)
    }

    fun openMypageTab(bundle: Bundle) {
        setFragmentResult("tabMenuActionMypage", bundle)
        setSelected("clickTabmenuMyPageProgrammatically", TabItem.MYPAGE)
    }

    fun openSearchTab(bundle: Bundle) {
        setFragmentResult("tabMenuActionSearch", bundle)
        setSelected("clickTabmenuSearchProgrammatically", TabItem.SEARCH)
    }


    /** 引数のBundleでマイページタブを開く（BundleはMyPageFragmentの引数） */
    fun updateMenu(bundle: Bundle?) {
        // A null bundle becomes an empty one, so the result listener always receives a non-null
        // Bundle.
        openMypageTab(bundle ?: Bundle())
    }

    fun setSelected(from: String, type: TabItem) {
        with(binding!!) {
            // Looping over every constant resets all the other tabs, so exactly one selected label
            // is visible whatever was shown before.
            TabItem.values().forEach {
                if (it == type) {
                    it.showSelected(this)
                } else {
                    it.showUnselected(this)
                }
            }
        }

        (requireActivity() as BottomupBaseActivity).notifyCurrentPageChanged(type.webPath)

        // The copy must happen before the overwrite. For example, going from HOME to SEARCH leaves
        // previousTab HOME and currentTab SEARCH. Choosing the same tab again makes both equal.
        viewModel.previousTab = viewModel.currentTab
        viewModel.currentTab = type

    }
}
