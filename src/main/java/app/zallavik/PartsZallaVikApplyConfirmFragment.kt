/*
 * Builds the confirmation screen for a point-use application and sends the application when the
 * execute button is pressed. onViewCreated loads the entry data into the view model, fills the
 * summary text and row seven, and adds one ApplyFormFragment per year-point item and one
 * ReceiptFormFragment per receipt that has not been cancelled. ExecuteClickListener calls
 * registerCafePointEntry, then uploads the receipt files one at a time before it opens the
 * completion screen. Results from the child fragments, and the outcomes of registration, reach the
 * parent through setFragmentResult, under keys read from argumentStore.
 */
package app.zallavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.PartsZallaVikApplyConfirmBinding
import app.dialog.alert.AlertCommonDialog
import app.dialogs.AlertCriticalErrorDialog
import app.util.SafeClickListener as ActivityClickListener
import app.zallavik.subparts.ApplyFormFragment
import app.zallavik.subparts.ReceiptFormFragment
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.dialog.network.DialogFactory
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import java.io.File
import java.util.regex.Pattern

/**
 * The bound layout, the view model and the argument store are all shared with
 * ExecuteClickListener, which reaches them through the fragment reference it holds.
 */
class PartsZallaVikApplyConfirmFragment : InjectedBindingFragmentV3() {

    /**
     * The view model holds cafePointEntryBase, which loadCafePointEntry fills, so every read of
     * cafePointEntryBase in onViewCreated depends on that call coming first.
     */
    val viewModel: PartsZallaVikApplyConfirmViewModel by viewModels()
    /**
     * The getter returns the base-class binding as a ViewDataBinding, so each use below casts it
     * to PartsZallaVikApplyConfirmBinding.
     */
    private val viewBinding get() = binding

    /**
     * Implements (View) -> Unit so that ActivityClickListener can wrap it, and holds the fragment
     * so that it can show dialogs, post results and navigate.
     */
    class ExecuteClickListener(private val fragment: PartsZallaVikApplyConfirmFragment) : (View) -> Unit {

        override fun invoke(view: View) {
            // A button press always sends mode "1". Only the positive button of the result-message
            // dialog sends the request again with "3".
            execPart2("1")
        }

        //　[申請ボタン（ポイント利用申請）]押下時の登録処理
        fun execPart2(mode: String) {
            // The loading indicator stays up through registration and across the whole recursive
            // upload chain. It is hidden in each callback branch below and when the file list runs
            // out.
            fragment.showLoading()

            // The view model calls back through exactly one of these lambdas. Success goes on to
            // the receipt upload, and the other lambdas report messages, errors or a failed call.
            fragment.viewModel.registerCafePointEntry(
                checkFlg = mode,
                _onResponse = {
                    // 【処理】レシートアップロード
                    uploadReceiptImage(
                        fragment.viewModel.cafePointEntryBase.uploadZipFileNames?.let { listOf(*it) }
                    )
                },
                _onResultMessage = { title, message ->
                    AlertCommonDialog.createForFragment(
                        fragment,
                        title ?: "",
                        fragment.viewModel.normalizeNewlines(message) ?: "",
                        false,
                        positive = {
                            // OK on the duplicate notice registers anyway (checkFlg "3").
                            execPart2("3")
                        },
                        negative = {},
                        dialogButtonTexts = AlertCommonDialog.ButtonSet.YES_NO
                    )
                        .showInParent()
                    fragment.hideLoading()
                },
                _onMessage = { message ->
                    fragment.setFragmentResult(
                        fragment.argumentStore.getArgument("backResultKey", fragment.arguments) as String,
                        bundleOf(
                            "inputError" to message
                        )
                    )
                    fragment.hideLoading()
                },
                _onError = { title, message, isError, isClose, isResetFlg ->
                    if (isResetFlg) {
                        // When the reset flag is set, only the critical error dialog is shown, and
                        // the close and title branches are skipped.
                        AlertCriticalErrorDialog.newInstance(fragment, {}).show()
                    } else {
                        if (isClose) {
                            // A close outcome sends no dialog. It posts
                            // isRedirectMaintenance=true, together with the original "from"
                            // argument, to the parent under backResultKey.
                            fragment.setFragmentResult(
                                fragment.argumentStore.getArgument("backResultKey", fragment.arguments) as String,
                                bundleOf(
                                    "isRedirectMaintenance" to true,
                                    "from" to (fragment.requireArguments().get("from") as? String),
                                )
                            )
                        } else {
                            // With a title, the dialog's callback logs out only when isError is
                            // set. Without a title, an error logs out at once and a non-error does
                            // nothing.
                            title?.let {
                                AlertCommonDialog.createForFragment(
                                fragment,
                                it, message!!,
                                isError,
                                { if (isError) logout.LogoutHandler.instance.logout() }).showInParent()
                            } ?: if (isError) {
                                logout.LogoutHandler.instance.logout()
                            } else Unit
                        }
                    }

                    fragment.hideLoading()
                },
                _onFailure = {
                    fragment.hideLoading()
                    DialogFactory.newInstance(fragment, null).show()
                }
            )
        }

        // レシートアップロード
        fun uploadReceiptImage(fileNames: List<String>?) {
            // Each call uploads the first file, and its onSuccess calls this method again with the
            // rest of the list. For example, ["a","b"] uploads a, then ["b"] uploads b, then []
            // leads to the completion screen. A null list and an empty list are treated the same.
            if (fileNames == null || fileNames.isEmpty()) {
                //------------------------------------------------
                // レシート画像ファイルが存在しない場合
                //------------------------------------------------
                fragment.viewModel.cafePointEntryBase.uploadZipFileNames = null
                // uploadZipFileNames is cleared before navigating, so the view model does not keep
                // the file names of an upload that has finished.
                fragment.hideLoading()

                // 申請完了画面に遷移
                fragment.showBottomUpScreen(
                    PartsZallaVikApplyCompleteFragment(),
                    bundleOf(
                        "backResultKey2" to fragment.argumentStore
                            .getArgument("backResultKey", fragment.arguments),
                        "backResultKey3" to fragment.argumentStore
                            .getArgument("backResultKey2", fragment.arguments)
                    )
                )
            } else {
                //------------------------------------------------
                // レシート画像ファイルが存在する場合（先頭から一件ずつアップロード）
                //------------------------------------------------
                fragment.viewModel
                    .excReceiptImageFileUpload(
                        filePath = File(fileNames[0]),
                        onSuccess = {
                            val fileNames2 = fileNames.toMutableList()
                            fileNames2.removeAt(index = 0)
                            uploadReceiptImage(fileNames2)
                        },
                        onFailure = ResultActionHandler(fragment),
                        onCancel = DismissAndShowAction(fragment)
                    )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This screen has no embedded web view, so the base class receives null.
     */
    override fun getWebFragment(): PartsWebViewFragment? = null

    /**
     * Hands the view model to the data-bound layout. The layout's bindings then read their values
     * from it.
     */
    override fun initViews() {
        (viewBinding as PartsZallaVikApplyConfirmBinding).setViewModel(viewModel)
    }

    /**
     * The order matters here: the entry is loaded first, then the text fields are filled, then the
     * child fragments are added, and only then are the result listeners and button handlers
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCommonViews()

        // 画面固有処理
        viewModel.loadCafePointEntry()

        // Builds one block per point menu, with the bracketed name, the first appPt value
        // formatted with a "P" suffix, and the rate string, and joins the blocks with newlines. A
        // missing appPt falls back to "0". A null menu list sets null.
        viewModel.confirmMessage.setValue(
            viewModel.cafePointEntryBase.arrPointMenuBean?.map { m ->
                "【${m.menuNm0}】\n" +
                        "${viewModel.formatThousandsText(m.appPt?.getOrNull(0) ?: "0")}P" +
                        getString(
                            R.string.app_point_inquiry_point_rate,
                            m.taxKb,
                            m.ratPt
                        )
            }?.joinToString("\n")
        )

        (viewBinding as PartsZallaVikApplyConfirmBinding).rowSeven.let { row ->
            if (viewModel.cafePointEntryBase.accKbn == "1") {
                // rateMax is read by the menu's position, so the rates are matched to menus by
                // index. A missing index passes null to formatThousandsText, and "0" is used only
                // if that call returns null.
                row.textContent = (
                    viewModel.cafePointEntryBase.arrPointMenuBean?.mapIndexed { index, m ->
                        "${m.menuNm0}　" +
                            "${viewModel.formatThousandsText(viewModel.cafePointEntryBase.rateMax?.getOrNull(index)) ?: "0"}P"
                    }?.joinToString("\n")
                )
                // Row seven is shown only when accKbn is "1". Any other value, including null,
                // hides it.
                row.setVisibility(View.VISIBLE)
            } else {
                row.setVisibility(View.GONE)
            }
        }

        // All the child fragments are added in a single transaction. commit only schedules the
        // transaction, so each container is added to the layout first and is already in place when
        // the fragment attaches.
        childFragmentManager.commit {
            // sectionOne
            (viewBinding as PartsZallaVikApplyConfirmBinding).sectionOne.let { sectionOneContainer ->
                sectionOneContainer.removeAllViews()
                // Each year-point item gets its own container and ApplyFormFragment. The
                // remaining-point figure is thisYearPoint minus digestionPoint, for example 5000 -
                // 1200 = 3800. It is null when either value is null.
                viewModel.cafePointEntryBase.yearPointList?.forEach { item ->
                    FragmentContainerView(sectionOneContainer.context).let { fragmentContainer ->
                        fragmentContainer.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // A generated ID gives each dynamic container a distinct target for add(),
                        // so the fragments do not collide.
                        fragmentContainer.id = View.generateViewId()

                        add(fragmentContainer.id, ApplyFormFragment()
                            .also { applyFormFragment ->
                                applyFormFragment.arguments = bundleOf(
                                    "applyMenu" to getString(
                                        R.string.app_point_inquiry_apply_menu,
                                        item.menuNm0, viewModel.formatPointAmount(
                                            item.thisYearPoint?.let { thisYearPoint ->
                                                item.digestionPoint?.let { digestionPoint ->
                                                    thisYearPoint - digestionPoint
                                                }
                                            }
                                        )
                                    ),
                                    "carryOverPoint" to viewModel.formatPointAmount(item.carryOverPoint),
                                    "thisYearPoint" to viewModel.formatPointAmount(item.thisYearPoint),
                                    "digestionPoint" to viewModel.formatPointAmount(item.digestionPoint),
                                    "applyingPoint" to viewModel.formatPointAmount(item.applyingPoint),
                                    "applicablePoint" to viewModel.formatPointAmount(item.applicablePoint)
                                )
                            })

                        // Calling removeAllViews earlier keeps containers from earlier layouts of
                        // this view out of the section.
                        sectionOneContainer.addView(fragmentContainer)
                    }
                }
            }

            // sectionTwo
            (viewBinding as PartsZallaVikApplyConfirmBinding).sectionTwo.let { container ->
                container.removeAllViews()

                //--------------------------------------------------------------------------------------------------------------
                // 利用施設コードに一致する選択メニューが一件だけの場合にそのメニューを取り出す
                //--------------------------------------------------------------------------------------------------------------
                var pointSelectedMenu: CafePointEntryInfoResponse.selectedMenu? = null
                // Counts the menus that match facCd. A menu is kept only if exactly one matches.
                // Zero matches, or two or more, leave pointSelectedMenu null.
                var selectedMenuFlagment = 0
                viewModel.cafePointEntryBase.selectedMenuList?.let {
                    for (selectedMenu in it) {
                        if (selectedMenu.facilityCode == viewModel.cafePointEntryBase.facCd) {
                            if (selectedMenuFlagment == 0) {
                                pointSelectedMenu = selectedMenu
                                selectedMenuFlagment++
                            } else {
                                pointSelectedMenu = null
                                break
                            }
                        }
                    }
                }

                // Receipts are listed only when a single menu was found. Otherwise sectionTwo
                // stays empty.
                pointSelectedMenu?.let { menu ->
                    viewModel.cafePointEntryBase.rcptFormArray?.let {
                        for (form in it) {
                            // 取消済みのレシートは表示しない
                            when (form.status) {
                                // A receipt with either of the two cancelled statuses gets no
                                // container, and the loop moves on to the next form.
                                rcptForm.rcptStatus.Canceled_Rep.id,
                                rcptForm.rcptStatus.Canceled_Web.id
                                -> continue

                                else -> {}
                            }

                            FragmentContainerView(container.context).let { fragmentContainer ->
                                fragmentContainer.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                fragmentContainer.id = View.generateViewId()

                                // The visibility flags use a whole-string match on appDateFlg. "2"
                                // or "3" shows the receipt date, "1" or "3" shows the used date,
                                // so "3" shows both and null shows neither. The used-count row is
                                // shown only when usedCountFlg is "1".
                                add(
                                    fragmentContainer.id,
                                    ReceiptFormFragment().also { receiptFormFragment ->
                                        receiptFormFragment.arguments = bundleOf(
                                            "rcptNo" to getString(
                                                R.string.app_point_inquiry_register_receipt_number,
                                                form.rcptNo
                                            ),
                                            "rcptAddress" to form.rcptAddress,
                                            "rcptDate" to viewModel.formatDate(form.rcptDate ?: ""),
                                            "rcptDateVisible" to Pattern.compile("[23]")
                                                .matcher(menu.appDateFlg ?: "")
                                                .matches(),
                                            "usedDate" to viewModel.formatDate(
                                                form.usedDate ?: ""
                                            ),
                                            "usedDateVisible" to Pattern.compile("[13]")
                                                .matcher(menu.appDateFlg ?: "")
                                                .matches(),
                                            "recieptAmount" to viewModel.formatThousandsText(form.recieptAmount),
                                            "pointAmount" to viewModel.formatPointAmount(form.pointAmount),
                                            "rcptIssuer" to form.rcptIssuer,
                                            "however" to form.however,
                                            "usedCount" to form.usedCount,
                                            "usedCountVisible" to (menu.usedCountFlg == "1"),
                                            "userList" to form.userList?.let { userList ->
                                                userList.flatMap { m ->
                                                    listOf(m).flatMap { u ->
                                                        viewModel.cafePointEntryBase.selectedRelationshipList?.let {
                                                            // singleOrNull gives null when zero or more than one
                                                            // relationship matches. In that case the user is
                                                            // left out of the list rather than shown without a
                                                            // relationship name.
                                                            it.singleOrNull {
                                                                it.relationshipCd == u.memberRelationship
                                                            }
                                                        }?.let {
                                                            // Each matched user becomes
                                                            // "fullname<TAB>relationshipName", and the entries
                                                            // are joined with newlines.
                                                            listOf(u.fullname + "\t" + it.relationshipName)
                                                        } ?: listOf()
                                                    }
                                                }.joinToString("\n")
                                            },
                                            "remarks" to viewModel.normalizeNewlines(form.remarks),
                                            "status" to form.status
                                        )
                                    })

                                // The container joins sectionTwo at once, while its fragment
                                // attaches when the transaction runs.
                                container.addView(fragmentContainer)
                            }
                        }
                    }
                }
            }
        }

        // 子画面からの結果を親画面へ中継する
        childFragmentManager.setFragmentResultListener("actionBack", viewLifecycleOwner) { requestKey, result ->
            setFragmentResult(requestKey, result)
        }

        // Like "actionBack", this result is passed up to the parent unchanged and keeps its
        // request key. Both listeners are tied to the view lifecycle.
        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner) { requestKey, result ->
            setFragmentResult(requestKey, result)
        }

        (viewBinding as PartsZallaVikApplyConfirmBinding).applyBackButton.setOnClickListener(
            ActivityClickListener(requireActivity() as BottomupBaseActivity) {
                // 戻るボタン押下
                setFragmentResult(argumentStore.getArgument("backResultKey", arguments) as String, bundleOf())
            }
        )

        //[申請ボタン（ポイント利用申請）]押下時
        (viewBinding as PartsZallaVikApplyConfirmBinding).applyExecuteButton.setOnClickListener(
            ActivityClickListener(requireActivity() as BottomupBaseActivity, ExecuteClickListener(this))
        )
    }

    /**
     * The root of the inflated binding is returned as this fragment's content view.
     */
    override fun getRootView(): View = (viewBinding as PartsZallaVikApplyConfirmBinding).root

    /**
     * Giving the binding the view lifecycle owner lets its LiveData bindings, such as
     * confirmMessage, update while the view exists.
     */
    override fun initObservers() {
        (viewBinding as PartsZallaVikApplyConfirmBinding).setLifecycleOwner(
            viewLifecycleOwner
        )
    }

    /**
     * attachToParent is false, because the fragment framework attaches the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PartsZallaVikApplyConfirmBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * The view model doubles as the screen state that the base class reads.
     */
    override fun getFragmentState(): ScreenViewModel = viewModel

    /**
     * A PartsZallaVikResultHandler supplies this screen's argument store. The code reads
     * backResultKey and backResultKey2 through it.
     */
    override fun createArgumentStore(): ArgumentStore {
        return PartsZallaVikResultHandler()
    }
}
