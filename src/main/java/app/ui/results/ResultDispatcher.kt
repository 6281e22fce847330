/*
 * Handles fragment results for several screens through one listener class. Each instance carries
 * an untyped target and a kind code, and onFragmentResult casts the target to the type that kind
 * expects before acting, so a mismatched pair fails with a cast exception. The request key is
 * ignored, and only kinds 2, 4, 10 and the fallback read the result bundle. Reactions range from
 * navigation and tab updates to re-emitting a result, moving focus and validating a cafe point
 * restart.
 */
package app.ui.results

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment
import app.zallavik.PartsZallaVikApplyFragment
import app.zallavik.ZallaVikShowDetailsFragment
import app.zallavik.ReceiptRegisterFragment
import ui.partsjournal.PartsJournalFragment
import mypage.actions.CafePointEntryLoadAction
import mypage.actions.LoadCafePointInitAction
import mypage.actions.OpenDialogAction
import mypage.actions.OpenWithShowModeAction
import mypage.actions.RefreshViewAction
import mypage.actions.RefreshViewOnlyAction
import app.ui.base.HostBaseFragment
import app.activity.callbacks.BottomupBaseActivity
import app.webview.WebPath
import app.dialogs.AlertCriticalErrorDialog

// One shared callback object; kind selects which captured target handles the call.
class ResultDispatcher(
    val target: Any?,
    val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // kind picks both the target's type and the handling. Any value other than 2 to 5 and 7 to
        // 10 is treated as the MyPageFragment case.
        when (kind) {
            2 -> {
                // Focus is cleared from the root first, then the result bundle is passed unchanged
                // as the navigation arguments. Nothing navigates when the activity returns no nav
                // host.
                val activity = target as MainActivity
                activity.getBinding().root.apply {
                    clearFocus()
                }
                activity.getNavHostFragment()?.apply {
                    NavHostFragment.findNavController(this).navigate(this.getNavMenuId(), bundle)
                }
            }
            // A null target casts to null and the call is skipped.
            3 -> (target as (() -> Unit)?)?.invoke()
            4 -> {
                val fragment = target as HostBaseFragment<*>
                fragment.getRootView().clearFocus()
                fragment.hideKeyboard()

                // An empty result yields an empty bundle for updateTabMenu, while a non-empty one
                // is nested under "bundleToWebview", e.g. {path=x} becomes
                // {bundleToWebview={path=x}}.
                val bundleCallingWebview =
                    Bundle().apply {
                        if (!bundle.isEmpty) {
                            this.putBundle("bundleToWebview", bundle)
                        }
                    }
                (fragment.requireActivity() as BottomupBaseActivity).updateTabMenu(bundleCallingWebview)
            }
            5 -> {
                val fragment = target as PartsJournalFragment
                // Forwards an empty result under the key read from the fragment's arguments as
                // "backResultKey", which must be a String; the incoming bundle is not passed on.
                // Kind 9 does the same for its fragment type.
                fragment.setFragmentResult(
                    fragment.argumentStore.get("backResultKey", fragment.arguments) as String,
                    Bundle(),
                )
            }
            7 -> {
                val fragment = target as PartsZallaVikApplyFragment
                // Focus moves to the usage amount area before the keyboard is hidden, and binding
                // must be non-null here or the assertion throws.
                fragment.binding!!.areaUsageAmount.apply {
                    this.requestFocus()
                }
                fragment.hideKeyboard()
            }
            8 -> {
                val fragment = target as ReceiptRegisterFragment
                fragment.binding!!.apply {
                    sectionTwo.requestFocus()
                }
                fragment.hideKeyboard()
            }
            9 -> {
                val fragment = target as ZallaVikShowDetailsFragment
                fragment.setFragmentResult(
                    fragment.argumentStore.get("backResultKey", fragment.arguments) as String,
                    Bundle(),
                )
            }
            10 -> {
                val fragment = target as HomeFragment
                // A missing path becomes empty and counts as not top. For example
                // "a/appTopView.html" selects HOME and shows the fab only when loginData is set,
                // while any other path selects APP_SEARCH_VIEW and hides it. A null binding skips
                // the fab update.
                val path = bundle.getString("path") ?: ""
                val isTop = path.contains("appTopView.html")
                (
                    fragment.requireActivity() as
                        BottomupBaseActivity
                    ).notifyCurrentPageChanged(if (isTop) WebPath.HOME else WebPath.APP_SEARCH_VIEW)

                fragment.binding
                    ?.fab
                    ?.setVisibility(if (isTop && fragment.loginData != null) View.VISIBLE else View.GONE)
            }
            else -> {
                val fragment = target as MyPageFragment
                // Runs before any field is checked, so it happens even when the result turns out
                // invalid.
                fragment.onZallaVikCalled()
                val menuCode1 = bundle.getString("menuCode1")
                val menuCode2 = bundle.getString("menuCode2")
                val menuCode3 = bundle.getString("menuCode3")
                val pointSt = bundle.getString("pointSt")
                val pointEd = bundle.getString("pointEd")
                // Non-numeric text such as "12a" becomes null here, which counts as missing in the
                // full-field check below.
                val facilityCd = bundle.getString("facilityCd")?.toLongOrNull()
                val acceptNo = bundle.getString("acceptNo")?.toLongOrNull()
                val sttCd = bundle.getString("sttCd")
                val facNo = bundle.getString("facNo")
                val roomNo = bundle.getString("roomNo")
                val fundCd = bundle.getString("fundCd")
                val menuNo = bundle.getString("menuNo")
                val menuTyp = bundle.getString("menuTyp")
                val menuCd0 = bundle.getString("menuCd0")
                val tckKb = bundle.getString("tckKb")
                val editMode = bundle.getString("editMode")
                // The three menu codes and both point values are required. Without any of them the
                // fragment is told the result is invalid and a critical error dialog is shown.
                if (menuCode1 != null && menuCode2 != null && menuCode3 != null && pointSt != null && pointEd != null) {
                    // With all eleven remaining fields present, the entry load action gets all
                    // sixteen values and editMode sets the boolean argument: "1" gives true,
                    // anything else false. If any is missing, the init load action gets only the
                    // five required fields and the boolean is fixed to true.
                    if (facilityCd != null && acceptNo != null && sttCd != null && facNo != null && roomNo != null &&
                        fundCd != null && menuNo != null && menuTyp != null && menuCd0 != null &&
                        tckKb != null && editMode != null
                    ) {
                        fragment.viewModel.showCafePointRestartDialog(
                            fragment,
                            editMode == "1",
                            OpenWithShowModeAction(fragment, editMode),
                            CafePointEntryLoadAction(
                                fragment, facilityCd, menuCode1, menuCode2, menuCode3, pointSt, pointEd, acceptNo,
                                sttCd, facNo, roomNo, fundCd, menuNo, menuTyp, menuCd0, tckKb, editMode,
                            ),
                            RefreshViewAction(fragment),
                        )
                    } else {
                        fragment.viewModel.showCafePointRestartDialog(
                            fragment,
                            true,
                            OpenDialogAction(fragment),
                            LoadCafePointInitAction(fragment, menuCode1, menuCode2, menuCode3, pointSt, pointEd),
                            RefreshViewOnlyAction(fragment),
                        )
                    }
                } else {
                    fragment.onInvalidZallaVik()
                    AlertCriticalErrorDialog.newInstance(fragment, null).showInParent()
                }
            }
        }
    }
}
