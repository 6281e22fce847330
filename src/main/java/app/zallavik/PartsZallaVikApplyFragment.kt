/*
 * Fills a benefit-point application form from the view model's cafePointEntry, lets the user edit
 * it, and writes the edits back into that entry. onViewCreated loads the entry and builds dynamic
 * rows: intended-use checkboxes, one child fragment per year-point item and one per point menu. It
 * then restores field values and attaches change listeners that set isEdited and run checkInput.
 * validParams reads every field, copies its value into cafePointEntry and returns the error text
 * for it. onClosedBottomUpScreen2 applies results from the menu search, confirm, receipt register
 * and receipt detail screens. Receipts are kept in cafePointEntry.rcptFormArray and its upload
 * name list, with receiptForm holding the form last handed to the receipt screens.
 */
package app.zallavik

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentContainerView
import app.ui.base.getFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity as BaseActivity
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import app.ui.base.ScreenViewModel
import app.dialog.alert.AlertCommonDialog
import app.util.SafeClickListener
import app.zallavik.subparts.ZallaVikFragment as InquiryPointFragment
import app.zallavik.subparts.ApplyFormFragment as YearPointFragment
import app.zallavik.ZallaVikMenuSearchFragment as MenuSearchFragment
import app.zallavik.ApplyConfirmReceiptFragment as ReceiptDetailFragment
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import app.databinding.PartsZallaVikApplyBindingBase as FragmentPartsZallaVikApplyBinding
import app.databinding.PartsZallaVikPointBinding
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import com.dranora.w7.membersnaviandroidapp.views.CustomCheckBox
import com.dranora.w7.membersnaviandroidapp.views.ReceiptButton
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * Screen-specific subclass: it supplies the view model, argument store and binding, and holds all
 * of the form's building, validation and result handling.
 */
class PartsZallaVikApplyFragment : ZallaVikApplyFragment() {
    /**
     * Scoped to this fragment, so cafePointEntry, inputText and checkMode live as long as the
     * fragment does, not just its view; getFragmentState hands this same instance to the base
     * class.
     */
    val viewModel by viewModels<PartsZallaVikApplyViewModel>()

    override fun getFragmentState(): ScreenViewModel = viewModel

    override fun createArgumentStore(): ArgumentStore = ApplyErrorBinder()

    /**
     * This screen hosts no web view fragment.
     */
    override fun getWebFragment(): PartsWebViewFragment? = null

    @SuppressLint("SetTextI18n")
    fun registerOnViewCreated() {
        // A missing or non-String "inputError" argument yields null, which clears any shown
        // message.
        viewModel.messageLive.value = argumentStore.get("inputError", arguments) as? String
        val binding = this.binding!!
        binding.lastNameUse.setText(viewModel.cafePointEntry.lastNameUse)
        binding.nameUse.setText(viewModel.cafePointEntry.nameUse)
        binding.lastNameRepre.setText(viewModel.cafePointEntry.lastNameRepre)
        binding.nameRepre.setText(viewModel.cafePointEntry.nameRepre)
        // Maps the stored mail choice to a radio button: "100" gives the first option, "200" the
        // second and "300" the other-address option. Null or any other value falls back to the
        // first.
        binding.mailOptionGroup.check(
            when (viewModel.cafePointEntry.onlySendMail) {
                "100" -> R.id.rb_first_mail_address
                "200" -> R.id.rb_second_mail_address
                "300" -> R.id.rb_other_mail_address
                else -> R.id.rb_first_mail_address
            }
        )
        binding.mailAddress1.setText(viewModel.cafePointEntry.mailAddress1)
        binding.mailAddress2.setText(viewModel.cafePointEntry.mailAddress2)
        binding.telNo.setText(viewModel.cafePointEntry.telNo)
        // allViews walks the list depth-first and keeps only the CustomCheckBox rows, in the order
        // onViewCreated added them, so index i lines up with arrM107Form[i]. A missing entry or a
        // null disChck leaves the box unchecked.
        binding.listIntendedUse.allViews.mapNotNull { it as? CustomCheckBox }.forEachIndexed { index, checkBox ->
            checkBox.setChecked(viewModel.cafePointEntry.arrM107Form?.getOrNull(index)?.disChck == true)
        }
        // Remarks go through normalizeNewlines before display, as every multi-line server text on
        // this screen does.
        binding.remarks.setText(viewModel.normalizeNewlines(viewModel.cafePointEntry.reMarks))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPartsZallaVikApplyBinding =
        FragmentPartsZallaVikApplyBinding.inflate(inflater, container, false)

    override fun getRootView(): View = binding!!.root

    override fun initViews() {
        binding!!.viewModel = viewModel
    }

    override fun initObservers() {
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Order matters here: the entry must be loaded before anything reads it, and child fragments
     * are added in a single transaction. Field values are restored before listeners are attached,
     * so only user changes count as edits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCommonViews()
        // Every later step reads viewModel.cafePointEntry, so it must be loaded first.
        viewModel.loadCafePointEntry()
        // Set only once while the view model lives, so a recreated view keeps the same 14-digit
        // local timestamp. buildReceiptArguments appends it to memberId.
        if (viewModel.inputText == null) {
            viewModel.inputText = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        }

        val binding = this.binding!!
        // The list is cleared before rebuilding so a recreated view does not show duplicate rows.
        // When arrM107Form is null, no rows are added and the title's visibility is left
        // unchanged.
        binding.listIntendedUse.apply {
            removeAllViews()
            viewModel.cafePointEntry.arrM107Form?.let { forms ->
                binding.intendedUseTitle.visibility = if (forms.isNotEmpty()) View.VISIBLE else View.GONE
                forms.forEachIndexed { index, form ->
                    addView(
                        CustomCheckBox(context, null).apply {
                            // Each row shows disChckText, then a line break and the form's text in
                            // small type, parsed as compact HTML.
                            text = Html.fromHtml(
                                form.disChckText + "<br /><small>" + form.text + "</small>",
                                Html.FROM_HTML_MODE_COMPACT
                            )
                            // In checkMode the rows are shown read-only.
                            isEnabled = !viewModel.checkMode
                            // Only the first row is flagged as the top one.
                            setTop(index == 0)
                        }
                    )
                }
            }
        }

        // One transaction covers both the year-point and the inquiry-point child fragments. It is
        // committed with commitNow below, so both sets are added synchronously within this method.
        val transaction = childFragmentManager.beginTransaction()

        // 年度ごとのポイント
        binding.yearPointContainer.apply {
            removeAllViews()
            // Each year-point item gets its own container and ApplyFormFragment. The menu line
            // shows thisYearPoint minus digestionPoint, or null when either is null; for example
            // 5000 and 1200 give 3800 before formatPointAmount.
            viewModel.cafePointEntry.yearPointList?.forEach { point ->
                val container = FragmentContainerView(context)
                container.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A generated id is needed because transaction.add attaches the fragment by
                // container id.
                container.id = View.generateViewId()
                val fragment = YearPointFragment()
                fragment.arguments = bundleOf(
                    "applyMenu" to getString(
                        R.string.app_point_inquiry_apply_menu,
                        point.menuNm0,
                        viewModel.formatPointAmount(point.thisYearPoint?.let { thisYearPoint ->
                            point.digestionPoint?.let { thisYearPoint - it }
                        })
                    ),
                    "carryOverPoint" to viewModel.formatPointAmount(point.carryOverPoint),
                    "thisYearPoint" to viewModel.formatPointAmount(point.thisYearPoint),
                    "digestionPoint" to viewModel.formatPointAmount(point.digestionPoint),
                    "applyingPoint" to viewModel.formatPointAmount(point.applyingPoint),
                    "applicablePoint" to viewModel.formatPointAmount(point.applicablePoint),
                )
                transaction.add(container.id, fragment)
                addView(container)
            }
        }

        binding.maxPointArea.visibility = if (viewModel.cafePointEntry.accKbn == "1") {
            binding.maxPointText.text = viewModel.cafePointEntry.arrPointMenuBean?.mapIndexed { index, bean ->
                "${bean.menuNm0}\u3000${viewModel.cafePointEntry.rateMax?.getOrNull(index) ?: "0"}P"
            }?.joinToString("\n")
            View.VISIBLE
        } else View.GONE

        // The cost field is shown only when accKbn is "0". Any accKbn other than "0" and "1" hides
        // both this and the maximum-point area.
        binding.costUsedArea.visibility = if (viewModel.cafePointEntry.accKbn == "0") {
            binding.costUsed.setText(viewModel.cafePointEntry.costUsed)
            View.VISIBLE
        } else View.GONE

        // メニューごとの申請ポイント
        binding.inquiryPoint.apply {
            removeAllViews()
            // One ZallaVikFragment per point menu, with index i tied to rate[i], rateMax[i] and
            // arrPointMenuBean[i]; validParams and the menu-search handler read them back in the
            // same order.
            viewModel.cafePointEntry.arrPointMenuBean?.forEachIndexed { index, bean ->
                val container = FragmentContainerView(context)
                container.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.id = View.generateViewId()
                val fragment = InquiryPointFragment()
                fragment.arguments = bundleOf(
                    "index" to index,
                    "menuName" to "【${bean.menuNm0}】",
                    "inquiryPoint" to (viewModel.cafePointEntry.rate?.getOrNull(index)
                        ?: if (viewModel.cafePointEntry.accKbn == "1" && bean.appPtKb == "1") {
                            // With no saved rate, accKbn "1" together with appPtKb "1" pre-fills
                            // the menu's maximum. For example, rate absent and rateMax[0] = "500"
                            // gives "500". Any other case passes null.
                            viewModel.cafePointEntry.rateMax?.getOrNull(index)
                        } else null),
                    "pointRate" to getString(R.string.app_point_inquiry_point_rate, bean.taxKb, bean.ratPt),
                    "limitInfo" to viewModel.normalizeNewlines(bean.limitInfo),
                    "editMode" to !(viewModel.checkMode ||
                            viewModel.cafePointEntry.accKbn != "0" && bean.appPtKb == "1"),
                )
                // Posted to the main looper so the child's binding is read on a later loop turn,
                // after this method and commitNow have returned. An edit in the child's point
                // field then counts as a form edit, just like the fields below.
                Handler(Looper.getMainLooper()).post {
                    (fragment.binding as PartsZallaVikPointBinding).pointEditText.doAfterTextChanged {
                        viewModel.isEdited = true
                        viewModel.checkInput()
                    }
                }
                transaction.add(container.id, fragment)
                addView(container)
            }
        }
        transaction.commitNow()

        // Restores field values before the listener pass below, so these setText and check calls
        // do not set isEdited.
        registerOnViewCreated()
        setupReceiptButtons()

        // 入力変更を検知する
        getRootView().allViews.forEach { child ->
            (child as? AppCompatEditText)?.addTextChangedListener(object : TextWatcher {
                // Every EditText and CompoundButton in the root view tree gets a listener. Any
                // text change or check change marks the form edited and re-runs checkInput.
                // setOnCheckedChangeListener replaces any listener a button already had.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.isEdited = true
                    viewModel.checkInput()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            (child as? CompoundButton)?.setOnCheckedChangeListener { button, isChecked ->
                if (button == binding.mailOption3) {
                    // Selecting the other-address option enables the two mail address fields, and
                    // clearing it disables them. This runs only on a change, not for the state set
                    // by registerOnViewCreated.
                    binding.mailAddress1.isEnabled = isChecked
                    binding.mailAddress2.isEnabled = isChecked
                }
                viewModel.isEdited = true
                viewModel.checkInput()
            }
        }

        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner) { _, _ ->
            CloseDetailAction(this).invoke()
        }

        binding.menuSearchButton.setOnClickListener(SafeClickListener(requireActivity() as BaseActivity) {
            // The search screen gets lines of the form "No.<code>\t<name>". selectedIndex is the
            // position of the current facCd in selectedMenuList: -1 when no menu matches, null
            // when the list is null.
            showBottomUpScreen(
                MenuSearchFragment(),
                bundleOf(
                    "menuName1" to viewModel.cafePointEntry.menuName1,
                    "menuName2" to viewModel.cafePointEntry.menuName2,
                    "menuName3" to viewModel.cafePointEntry.menuName3,
                    "menuListStr" to viewModel.cafePointEntry.selectedMenuList?.map { menu ->
                        "No.${menu.facilityCode}\t${menu.facilityName}"
                    }?.joinToString("\n"),
                    "selectedIndex" to viewModel.cafePointEntry.selectedMenuList?.indexOfFirst { menu ->
                        viewModel.cafePointEntry.facCd == menu.facilityCode
                    },
                )
            )
        })

        // The detail text is menuBk0 of the menu at the sent index; getInt returns 0 when "index"
        // is absent. This listener is tied to the fragment's lifecycle, not the view's.
        parentFragmentManager.setFragmentResultListener("showDetails", this) { _, bundle ->
            showBottomUpScreen(
                ZallaVikShowDetailsFragment(),
                bundleOf(
                    "detail" to viewModel.normalizeNewlines(
                        viewModel.cafePointEntry.arrPointMenuBean?.getOrNull(bundle.getInt("index"))?.menuBk0
                    )
                )
            )
        }
        // Any touch reported by the parent drops focus from the form.
        parentFragmentManager.setFragmentResultListener("dispatchTouchEvent", viewLifecycleOwner) { _, _ ->
            getRootView().clearFocus()
        }

        binding.applyConfirmButton.setOnClickListener(SafeClickListener(requireActivity() as BaseActivity) {
            ApplyButtonClickHandler(this).invoke(it)
        })
    }

    /**
     * Runs only when the base class does not handle the result, and then dispatches by which
     * screen closed. This override returns true on every path.
     */
    override fun onClosedBottomUpScreen2(fragment: BaseFragment<*>, bundle: Bundle): Boolean {
        if (!super.onClosedBottomUpScreen2(fragment, bundle)) {
            if (fragment is MenuSearchFragment) {
                // Without an Int selectedIndex, nothing is changed and the receipt buttons are not
                // rebuilt.
                val selectedIndex = bundle.get("selectedIndex") as? Int ?: return true
                // Computed before facCd is overwritten below, so it tells whether a facility was
                // already chosen.
                val hasFacility = !viewModel.cafePointEntry.facCd.isNullOrEmpty()
                if (hasFacility) {
                    // When switching from an existing facility, the in-memory entry is replaced by
                    // the copy in shared preferences, which drops unsaved edits.
                    viewModel.cafePointEntry = viewModel.sharedPreferences().cafePointEntry!!
                }
                val binding = this.binding!!
                // On the first facility choice, only empty point fields are filled, with rate at
                // the same index or "0" when that is missing or empty.
                if (!hasFacility) {
                    binding.inquiryPoint.allViews
                        .mapNotNull { (it as? FragmentContainerView)?.getFragment<InquiryPointFragment>() }
                        .forEachIndexed { index, inquiryPoint ->
                            if (inquiryPoint.getInputText().isNullOrEmpty()) {
                                (inquiryPoint.binding as PartsZallaVikPointBinding).pointEditText.setText(
                                    viewModel.cafePointEntry.rate?.getOrNull(index)?.takeIf { it.isNotEmpty() } ?: "0"
                                )
                            }
                        }
                } else {
                    // When switching facilities, every point field is reset to "0".
                    binding.inquiryPoint.allViews
                        .mapNotNull { (it as? FragmentContainerView)?.getFragment<InquiryPointFragment>() }
                        .forEach { (it.binding as PartsZallaVikPointBinding).pointEditText.setText("0") }
                }
                // Changing the menu clears the message, all receipts and pending upload names, and
                // also the cost when a facility was set before.
                viewModel.messageLive.value = null
                viewModel.cafePointEntry.rcptFormArray = null
                if (hasFacility) {
                    binding.costUsed.setText(null)
                }
                viewModel.cafePointEntry.uploadFileNames = null
                // An out-of-range index leaves the facility fields unchanged, but the resets above
                // still apply. menuNo that is not numeric becomes a null menuNoNew.
                viewModel.cafePointEntry.selectedMenuList?.getOrNull(selectedIndex)?.let { menu ->
                    viewModel.cafePointEntry.facCd = menu.facilityCode
                    viewModel.cafePointEntry.hotelUsed = menu.facilityName
                    viewModel.cafePointEntry.menuNoNew = menu.menuNo?.toBigDecimalOrNull()
                    viewModel.cafePointEntry.rcptOnlineFlg = menu.rcptOnlineFlg
                    binding.usablePointText.apply {
                        text = viewModel.buildFacilityLabel()
                        visibility = View.VISIBLE
                    }
                    Log.i(
                        TAG,
                        "SelectedMenu changed. /selectedIndex:$selectedIndex nowFacility:${binding.usablePointText.text}"
                    )
                }
                viewModel.isEdited = true
                viewModel.checkInput()
                // Refills the fields from the reloaded entry; the listeners attached in
                // onViewCreated fire for these changes.
                if (hasFacility) {
                    registerOnViewCreated()
                }
            } else {
                if (fragment is PartsZallaVikApplyConfirmFragment) {
                    // A maintenance redirect is passed up to the caller under its backResultKey,
                    // with this screen's "from" argument, instead of being handled here.
                    if (bundle.getBoolean("isRedirectMaintenance", false)) {
                        getRootView().clearFocus()
                        val backResultKey = argumentStore.get("backResultKey", arguments) as String
                        val result = bundleOf()
                        result.putBoolean("isRedirectMaintenance", true)
                        result.putString("from", requireArguments().get("from") as? String)
                        setFragmentResult(backResultKey, result)
                        return true
                    }
                    // Otherwise the confirm screen's error text, possibly null, becomes the shown
                    // message.
                    viewModel.messageLive.value = bundle.getString("inputError")
                    return true
                }
                if (fragment is ReceiptRegisterFragment) {
                    // No rcptNo means nothing to store.
                    val rcptNo = bundle.getString("rcptNo") ?: return true
                    // The form is the single receipt with this rcptNo. If there is none, or more
                    // than one, receiptForm from the last buildReceiptArguments call is appended
                    // instead. For example, two saved receipts and a new form "3" give three. If
                    // both are missing, nothing is stored.
                    val form = viewModel.cafePointEntry.rcptFormArray?.singleOrNull { it.rcptNo == rcptNo }
                        ?: receiptForm?.also { newForm ->
                            viewModel.cafePointEntry.rcptFormArray =
                                arrayOf(*(viewModel.cafePointEntry.rcptFormArray ?: emptyArray()), newForm)
                        }
                        ?: return true

                    // アップロード済みのファイル名のうち、登録済みの領収書に含まれないものを追加する
                    val upLoadFileNames = bundle.getString("upLoadFileNames")
                    // Names arrive newline-separated. A name already used by any receipt's images
                    // is skipped, and distinct drops repeats. This runs before this form's image
                    // lists are replaced below, so it compares against the form's previous images.
                    // A blank line names no file.
                    if (!upLoadFileNames.isNullOrEmpty()) {
                        viewModel.cafePointEntry.uploadFileNames =
                            ((viewModel.cafePointEntry.uploadFileNames ?: emptyArray()) +
                                    upLoadFileNames.split("\n").filter { name ->
                                        name.isNotEmpty() && viewModel.cafePointEntry.rcptFormArray?.any { registered ->
                                            registered.rcptImgList?.any { it.name == name } == true ||
                                                    registered.evidenceImgList?.any { it.name == name } == true
                                        } != true
                                    }).distinct().toTypedArray()
                    }

                    // At most one receipt image is kept; without the key the list becomes empty.
                    form.rcptImgList = bundle.getString("rcptImgList")?.let { arrayOf(rcptForm.imgFileName(it)) }
                        ?: arrayOf()
                    form.rcptAddress = bundle.getString("rcptAddress")
                    // Missing dates are stored as empty strings, not null.
                    form.rcptDate = bundle.getString("rcptDate") ?: ""
                    form.usedDate = bundle.getString("usedDate") ?: ""
                    form.recieptAmount = bundle.getString("recieptAmount")
                    // A non-numeric point amount is stored as null, which sumPointAmount and the
                    // cost fold skip or treat as zero.
                    form.pointAmount = bundle.getString("pointAmount")?.toBigDecimalOrNull()
                    form.rcptIssuer = bundle.getString("rcptIssuer")
                    form.however = bundle.getString("however")
                    // Evidence names arrive one per line; blank lines are dropped.
                    form.evidenceImgList = bundle.getString("evidenceImgList")?.split("\n")?.mapNotNull {
                        if (it.isNotEmpty()) rcptForm.imgFileName(it) else null
                    }?.toTypedArray() ?: arrayOf()
                    form.usedCount = bundle.getString("usedCount")
                    // Each user line needs exactly two tab-separated columns, with an integer
                    // second column; any other line is dropped. The integer indexes
                    // selectedRelationshipList, and its relationshipCd is stored. For example,
                    // "name\t1" takes the code of the second relationship, and an index out of
                    // range stores a null code.
                    form.userList = bundle.getString("userList")?.split("\n")?.mapNotNull { line ->
                        val columns = line.split("\t")
                        val relationshipIndex = if (columns.size == 2) columns[1].toIntOrNull() else null
                        if (relationshipIndex != null) {
                            rcptForm.user(
                                columns[0],
                                viewModel.cafePointEntry.selectedRelationshipList
                                    ?.getOrNull(relationshipIndex)?.relationshipCd
                            )
                        } else null
                    }?.toTypedArray()
                    form.remarks = bundle.getString("remarks")
                    form.status = bundle.getString("status")

                    // Cost is recomputed from all receipts, and the buttons are rebuilt to show
                    // the changed receipt.
                    binding!!.costUsed.setText(viewModel.sumPointAmount())
                    viewModel.isEdited = true
                    viewModel.checkInput()
                    setupReceiptButtons()

                    // Receipts cancelled either way do not count. Below 20 active ones the user is
                    // offered another registration, whose positive answer clicks the register
                    // button. At 20 or more only a notice is shown. The same limit hides the
                    // register button in setupReceiptButtons.
                    val activeCount = viewModel.cafePointEntry.rcptFormArray?.map { it.status }?.count {
                        it != rcptForm.rcptStatus.Canceled_Rep.id && it != rcptForm.rcptStatus.Canceled_Web.id
                    } ?: 0
                    if (activeCount < 20) {
                        AlertCommonDialog.createForFragment(
                            this,
                            getString(R.string.app_point_inquiry_register_receipt_registered_dialog_title),
                            getString(R.string.app_point_inquiry_register_receipt_registered_dialog_body),
                            positive = { binding!!.btRegisterReceipt.callOnClick() },
                            negative = {},
                            dialogButtonTexts = AlertCommonDialog.ButtonSet.YES_NO,
                        ).showInParent()
                    } else {
                        AlertCommonDialog.createForFragment(
                            this,
                            getString(R.string.app_dialog_title_let_check),
                            getString(R.string.app_point_inquiry_register_receipt_registered_dialog_max_body),
                            positive = {},
                            dialogButtonTexts = AlertCommonDialog.ButtonSet.YES_NO,
                        ).showInParent()
                    }
                    return true
                }
                // Any other screen is ignored; only the receipt detail screen remains to handle.
                if (fragment !is ReceiptDetailFragment) return true
                val status = bundle.getString("status") ?: return true
                // For any status other than a web cancel, the register screen is reopened with the
                // detail's result bundle. The 100 ms delay follows hiding the keyboard.
                if (status != rcptForm.rcptStatus.Canceled_Web.id) {
                    hideKeyboard()
                    Handler(Looper.getMainLooper()).postDelayed({
                        showBottomUpScreen(ReceiptRegisterFragment(), bundle)
                    }, 100L)
                    return true
                }
                // On a web cancel, the matching receipt is handled, and the rest are renumbered
                // "1", "2", … in their order. For example, cancelling new receipt 2 of three
                // leaves receipts numbered 1 and 2.
                bundle.getString("rcptNo")?.let { rcptNo ->
                    viewModel.cafePointEntry.rcptFormArray = viewModel.cafePointEntry.rcptFormArray?.filter { form ->
                        if (form.rcptNo == rcptNo) {
                            // A receipt never sent (isNewData) is removed outright, along with its
                            // image names in uploadFileNames.
                            if (form.isNewData == true) {
                                // 未登録の領収書は取り消し時に削除し、その画像もアップロード対象から外す
                                viewModel.cafePointEntry.uploadFileNames =
                                    viewModel.cafePointEntry.uploadFileNames?.filter { name ->
                                        form.rcptImgList?.any { it.name == name } != true &&
                                                form.evidenceImgList?.any { it.name == name } != true
                                    }?.toTypedArray()
                                false
                            } else {
                                // A saved receipt stays in the list, marked as cancelled from the
                                // web.
                                form.status = rcptForm.rcptStatus.Canceled_Web.id
                                true
                            }
                        } else true
                    }?.toTypedArray()?.also { forms ->
                        forms.forEachIndexed { index, form -> form.rcptNo = (index + 1).toString() }
                    }
                }
                // Cost is recomputed after the removal or cancel.
                binding!!.costUsed.setText(viewModel.sumPointAmount())
                viewModel.isEdited = true
                viewModel.checkInput()
            }
            // Reached after the menu-search and receipt-detail paths; the confirm and register
            // paths return earlier.
            setupReceiptButtons()
        }
        return true
    }

    //region ReceiptButtons関連
    var receiptForm: rcptForm? = null

    // 入力チェック
    override val validParams: Array<() -> String?> get() = binding!!.let { binding -> arrayOf(
        {
            // Each lambda copies a field into cafePointEntry and returns its errors joined by
            // newlines. An empty string or null means no error. The name checks reject any
            // character from 0x01–0x7E (ASCII) or U+FF61–U+FF9F (half-width katakana), so "ア"
            // passes and "ｱ" fails. An empty value fails only the required check, and length is
            // counted in UTF-16 units. The getter builds a new array on every read.
            val realInput: String = binding.lastNameUse.text?.toString() ?: ""
            viewModel.cafePointEntry.lastNameUse = realInput
            val resultMsgArray: ArrayList<String> = ArrayList()
            realInput.also { input ->
                // 必須チェック。
                if (input.isEmpty()) resultMsgArray.add("入力をお願いします")
                // 全角チェック。
                if (!Pattern.compile("[^\\x01-\\x7E\\uFF61-\\uFF9F]*").matcher(input).matches()) {
                    resultMsgArray.add("全角文字で入力してください")
                }
                // 文字数チェック。
                if (input.length > 24) resultMsgArray.add("24文字以内で入力してください")
            }
            resultMsgArray.joinToString("\n") { it }
        },
        {
            val realInput: String = binding.nameUse.text?.toString() ?: ""
            viewModel.cafePointEntry.nameUse = realInput
            val resultMsgArray: ArrayList<String> = ArrayList()
            realInput.also { input ->
                // 必須チェック。
                if (input.isEmpty()) resultMsgArray.add("入力をお願いします")
                // 全角チェック。
                if (!Pattern.compile("[^\\x01-\\x7E\\uFF61-\\uFF9F]*").matcher(input).matches()) {
                    resultMsgArray.add("全角文字で入力してください")
                }
                // 文字数チェック。
                if (input.length > 24) resultMsgArray.add("24文字以内で入力してください")
            }
            resultMsgArray.joinToString("\n") { it }
        },
        {
            val realInput: String = binding.lastNameRepre.text?.toString() ?: ""
            viewModel.cafePointEntry.lastNameRepre = realInput
            val resultMsgArray: ArrayList<String> = ArrayList()
            realInput.also { input ->
                // 必須チェック。
                if (input.isEmpty()) resultMsgArray.add("入力をお願いします")
                // 全角チェック。
                if (!Pattern.compile("[^\\x01-\\x7E\\uFF61-\\uFF9F]*").matcher(input).matches()) {
                    resultMsgArray.add("全角文字で入力してください")
                }
                // 文字数チェック。
                if (input.length > 24) resultMsgArray.add("24文字以内で入力してください")
            }
            resultMsgArray.joinToString("\n") { it }
        },
        {
            val realInput: String = binding.nameRepre.text?.toString() ?: ""
            viewModel.cafePointEntry.nameRepre = realInput
            val resultMsgArray: ArrayList<String> = ArrayList()
            realInput.also { input ->
                // 必須チェック。
                if (input.isEmpty()) resultMsgArray.add("入力をお願いします")
                // 全角チェック。
                if (!Pattern.compile("[^\\x01-\\x7E\\uFF61-\\uFF9F]*").matcher(input).matches()) {
                    resultMsgArray.add("全角文字で入力してください")
                }
                // 文字数チェック。
                if (input.length > 24) resultMsgArray.add("24文字以内で入力してください")
            }
            resultMsgArray.joinToString("\n") { it }
        },
        {
            // Mail choice: with no option checked, onlySendMail is cleared. The other-address
            // option stores "300" and checks both addresses. The first and second options store
            // "100" or "200", clear both addresses and report no error.
            var msg: String? = null
            if (!binding.mailOption1.isChecked && !binding.mailOption2.isChecked && !binding.mailOption3.isChecked) {
                viewModel.cafePointEntry.onlySendMail = null
                msg = getString(R.string.app_point_inquiry_confirm_mail) + "：入力をお願いします"
            } else if (binding.mailOption3.isChecked) {
                viewModel.cafePointEntry.onlySendMail = "300"
                val resultMsgArray: ArrayList<String> = ArrayList()

                // The format check runs only on a non-empty value, so an empty first address
                // reports just the required message.
                val realInput: String = binding.mailAddress1.text?.toString() ?: ""
                viewModel.cafePointEntry.mailAddress1 = realInput
                val subResultMsgArray1: ArrayList<String> = ArrayList()
                realInput.also { input ->
                    // 必須チェック。
                    if (input.isEmpty()) subResultMsgArray1.add("入力をお願いします")
                    else // メールアドレス形式チェック。
                        if (!Pattern.compile("[a-zA-Z0-9_.+-]+@([a-zA-Z0-9][a-zA-Z0-9-]*[a-zA-Z0-9]*\\.)+[a-zA-Z]{2,}")
                                .matcher(input).matches()
                        ) subResultMsgArray1.add("メールアドレスの形式で入力をお願いします")
                    // 文字数チェック。
                    if (input.length > 300) subResultMsgArray1.add("300文字以内で入力してください")
                }
                subResultMsgArray1.joinToString("\n") { it }.also {
                    if (it.isNotEmpty()) resultMsgArray.add(it)
                }

                // The confirmation address is checked for required and length only; its format is
                // covered by requiring it to equal the first address.
                val realInput2: String = binding.mailAddress2.text?.toString() ?: ""
                viewModel.cafePointEntry.mailAddress2 = realInput2
                val subResultMsgArray2: ArrayList<String> = ArrayList()
                realInput2.also { input ->
                    // 必須チェック。
                    if (input.isEmpty()) subResultMsgArray2.add("入力をお願いします")
                    // 文字数チェック。
                    if (input.length > 300) subResultMsgArray2.add("300文字以内で入力してください")
                }
                // その他メールアドレスとその他メールアドレス（確認）の不一致のチェック
                if (!binding.mailAddress1.text.contentEquals(realInput2)) {
                    subResultMsgArray2.add("その他メールアドレスとその他メールアドレス（確認）が一致しません。")
                }

                subResultMsgArray2.joinToString("\n") { it }.also {
                    if (it.isNotEmpty()) resultMsgArray.add(it)
                }
                msg = resultMsgArray.joinToString("\n")
            } else {
                // Only the first two options reach here, so sendMail is always set in practice;
                // the null check guards against clearing the addresses without a choice.
                var sendMail: String? = null; if (binding.mailOption1.isChecked) sendMail =
                    "100"
                else if (binding.mailOption2.isChecked) sendMail = "200"
                viewModel.cafePointEntry.onlySendMail = sendMail
                if (sendMail != null) {
                    // その他メールアドレス以外の場合はメールアドレス１、２をクリアする
                    viewModel.cafePointEntry.mailAddress1 = null
                    viewModel.cafePointEntry.mailAddress2 = null
                }
            }
            msg
        },
        {
            // The number must fully match one of five hyphenated layouts. "03-1234-5678" matches
            // the first and "090-1234-5678" the last, while "0312345678" without hyphens fails.
            val realInput: String = binding.telNo.text?.toString() ?: ""
            viewModel.cafePointEntry.telNo = realInput
            val resultMsgArray: ArrayList<String> = ArrayList()
            realInput.also { input ->
                val regexList = listOf(
                    "\\d{2}-\\d{4}-\\d{4}",
                    "\\d{4}-\\d{2}-\\d{4}",
                    "\\d{3}-\\d{3}-\\d{4}",
                    "\\d{5}-\\d{1}-\\d{4}",
                    "\\d{3}-\\d{4}-\\d{4}"
                )
                // 必須チェック。
                if (input.isEmpty()) resultMsgArray.add("入力をお願いします")
                // 形式チェック。
                else if (regexList.find { Pattern.compile(it).matcher(input).matches() } == null) {
                    resultMsgArray.add("入力に誤りがあります")
                }
            }
            resultMsgArray.joinToString("\n") { it }
        },
        {
            var msg: String? = null
            // isEmpty() != false treats a null label the same as an empty one, so no chosen menu
            // means an error.
            if (binding.usablePointText.text?.isEmpty() != false) {
                msg = getString(R.string.app_point_inquiry_usage_menu_no) + "：選択してください"
            }
            msg
        },
        {
            var msg: String? = null
            // With accKbn "0" the typed cost must be present, digits only, and at most 7
            // characters.
            if (viewModel.cafePointEntry.accKbn == "0") {
                val realInput: String = binding.costUsed.text?.toString() ?: ""
                viewModel.cafePointEntry.costUsed = realInput
                val resultMsgArray: ArrayList<String> = ArrayList()
                realInput.also { input ->
                    // 必須チェック。
                    if (input.isEmpty()) resultMsgArray.add("入力をお願いします")
                    // 数値チェック。
                    if (!Pattern.compile("\\d*").matcher(input).matches()) {
                        resultMsgArray.add("ご利用金額は半角数字で入力してください")
                    }
                    // 文字数チェック。
                    if (input.length > 7) resultMsgArray.add("7桁以内で入力してください")
                }
                msg = resultMsgArray.joinToString("\n") { it }
            } else {
                // Otherwise cost is the sum of all receipts' pointAmount, with null counted as 0.
                // For example, 1000, null and 250 give "1250". No receipts give null. No error is
                // returned.
                viewModel.cafePointEntry.costUsed =
                    viewModel.cafePointEntry.rcptFormArray?.fold(BigDecimal.valueOf(0)) { acc, it ->
                        acc.add(it.pointAmount ?: BigDecimal(0))
                    }?.toString()
            }
            msg
        },
        {
            // Reads each ZallaVikFragment's input in container order, the same order as
            // arrPointMenuBean.
            val inputPoints = binding.inquiryPoint.allViews
                .mapNotNull { (it as? FragmentContainerView)?.getFragment<InquiryPointFragment>() }
                .map { it.getInputText() ?: "" }
            // rate keeps the raw inputs; each menu's appPt gets the input, or "0" when it is
            // empty.
            viewModel.cafePointEntry.rate = inputPoints.toList().toTypedArray()
            // Empty points are allowed; each value must be digits only and at most 7 characters,
            // so "12a" is reported.
            inputPoints.forEachIndexed { index, point ->
                viewModel.cafePointEntry.arrPointMenuBean?.get(index)?.appPt = arrayOf(point.ifEmpty { "0" })
            }
            val resultMsgArray: ArrayList<String> = ArrayList()
            inputPoints.forEach { input ->
                // 数値チェック。
                if (!Pattern.compile("\\d*").matcher(input).matches()) {
                    resultMsgArray.add("申請ポイントは半角数字で入力してください")
                }
                // 文字数チェック。
                if (input.length > 7) resultMsgArray.add("7桁以内で入力してください")
            }
            resultMsgArray.joinToString("\n") { it }
        },
        {
            // Syncs each row's inner checkbox into disChck by index. Any unchecked row gives a
            // single error; no rows gives none.
            val checkBoxes = binding.listIntendedUse.allViews.mapNotNull { it as? CustomCheckBox }
            checkBoxes.forEachIndexed { index, checkBox ->
                viewModel.cafePointEntry.arrM107Form?.get(index)?.disChck =
                    checkBox.findViewById<AppCompatCheckBox>(R.id.check_box).isChecked
            }
            var msg: String? = null
            if (checkBoxes.any { !it.findViewById<AppCompatCheckBox>(R.id.check_box).isChecked }) {
                msg = getString(R.string.app_point_inquiry_intended_use) + "：チェックをお願いします"
            }
            msg
        },
        {
            var msg: String? = null
            // Remarks are always copied; only more than 1000 characters is an error.
            binding.remarks.text.also {
                viewModel.cafePointEntry.reMarks = it.toString()
                if ((it?.length ?: 0) > 1000) msg =
                    getString(R.string.app_point_inquiry_remarks) + "：1000文字以内で入力してください"
            }
            msg
        }
    ) }

    /**
     * Rebuilds the receipt area for the menu whose facilityCode equals facCd. If zero or several
     * menus match, only the mail button is hidden and the other receipt views keep their previous
     * state.
     */
    fun setupReceiptButtons() {
        val binding = this.binding!!
        childFragmentManager.beginTransaction().also { v ->

            viewModel.cafePointEntry.selectedMenuList?.singleOrNull {
                it.facilityCode == viewModel.cafePointEntry.facCd
            }?.also { selectedMenu ->

                // ネット申請されかつWeb申込みが許可されているとき以外のみ、Web申込みボタンの表示を行わない。
                binding.btRegisterMail.visibility =
                    if (viewModel.cafePointEntry.rcptAppMethod == "1" && (selectedMenu.rcptOnlineFlg == "1")) View.VISIBLE else View.GONE

                binding.btRegisterReceipt.apply {
                    // The register button shows only outside checkMode and while fewer than 20
                    // receipts are active, with both cancelled statuses excluded.
                    visibility =
                        if (!viewModel.checkMode && (viewModel.cafePointEntry.rcptFormArray?.map { it.status }?.count {
                                it != rcptForm.rcptStatus.Canceled_Rep.id &&
                                        it != rcptForm.rcptStatus.Canceled_Web.id
                            } ?: 0) < 20
                        ) View.VISIBLE else View.GONE
                    setOnClickListener(SafeClickListener(requireActivity() as BaseActivity) {
                        // Opening the register screen passes index null, so buildReceiptArguments
                        // starts a new form.
                        val openReceiptRegister: (Boolean?) -> Unit = { evidenceImgListVisible ->
                            showBottomUpScreen(
                                ReceiptRegisterFragment(),
                                buildReceiptArguments(selectedMenu, null, evidenceImgListVisible)
                            )
                        }
                        // With a non-empty storage message, the user's yes or no becomes
                        // evidenceImgListVisible true or false. Without one, null lets
                        // buildReceiptArguments decide.
                        val message = viewModel.normalizeNewlines(selectedMenu.imgFileSaveKbnMsg)
                        if (!message.isNullOrEmpty()) {
                            AlertCommonDialog.createForFragment(
                                this@PartsZallaVikApplyFragment,
                                getString(R.string.app_dialog_title_let_check),
                                message,
                                positive = { openReceiptRegister(true) },
                                negative = { openReceiptRegister(false) },
                                dialogButtonTexts = AlertCommonDialog.ButtonSet.YES_NO,
                            ).showInParent()
                        } else openReceiptRegister(null)
                    })
                }

                // One button per receipt, in array order, labelled with its rcptNo.
                binding.receiptContainer.apply {
                    removeAllViews()
                    viewModel.cafePointEntry.rcptFormArray?.forEachIndexed { index, form ->
                        addView(
                            ReceiptButton(context, null).apply {
                                text = getString(
                                    R.string.app_point_inquiry_register_receipt_number,
                                    form.rcptNo
                                )
                                // New, unsent receipts show no status.
                                state = if (form.isNewData == true) null else form.status
                                // Tapping opens the detail screen for that receipt's index.
                                setOnClickListener(SafeClickListener(requireActivity() as BaseActivity) {
                                    showBottomUpScreen(ReceiptDetailFragment(), buildReceiptArguments(selectedMenu, index, null))
                                })
                            }
                        )
                    }
                }

            } ?: apply { binding.btRegisterMail.visibility = View.GONE }
            v.commit()
        }
    }

    /**
     * Builds the bundle for the receipt register and detail screens, and records the form in
     * receiptForm for the register result.
     */
    fun buildReceiptArguments(
        selectedMenu: CafePointEntryInfoResponse.selectedMenu,
        index: Int?,
        evidenceImgListVisible: Boolean?,
    ): Bundle {
        // An index out of range, like a null index, creates a new form numbered one past the
        // current count, with Applying status and isNewData true. It is not added to rcptFormArray
        // until the register result arrives.
        val form = index?.let {
            viewModel.cafePointEntry.rcptFormArray?.getOrNull(it)
        } ?: rcptForm(
            rcptNo = ((viewModel.cafePointEntry.rcptFormArray?.size ?: 0) + 1).toString(),
            status = rcptForm.rcptStatus.Applying.id,
        ).also { it.isNewData = true }
        // 各種取得値をセット
        receiptForm = form
        // Each visibility flag is a full match against a one-character class, so a null or
        // multi-character code gives false. rcptImgListVisible needs imgFileSaveKbn "1", "3" or
        // "4". rcptDate needs appDateFlg "2" or "3", and usedDate needs "1" or "3". Evidence shows
        // for imgFileSaveKbn "2" or "3", or for "4" when the dialog answered yes or, with no
        // answer, when an evidence name exists.
        return bundleOf(
            "memberId" to "${viewModel.cafePointEntry.memberId}-${viewModel.inputText}",
            "rcptNo" to form.rcptNo,
            "incompleteInfo" to viewModel.normalizeNewlines(form.incompleteInfo),
            "rcptImgList" to form.rcptImgList?.mapNotNull { it.name }?.joinToString("\n"),
            "rcptImgListVisible" to Pattern.compile("[134]").matcher(
                selectedMenu.imgFileSaveKbn ?: ""
            ).matches(),

            "rcptAddress" to form.rcptAddress,

            "rcptDate" to form.rcptDate,
            "rcptDateVisible" to Pattern.compile("[23]").matcher(
                selectedMenu.appDateFlg ?: ""
            ).matches(),

            "usedDate" to form.usedDate,
            "usedDateVisible" to Pattern.compile("[13]").matcher(
                selectedMenu.appDateFlg ?: ""
            ).matches(),

            "recieptAmount" to form.recieptAmount,
            "pointAmount" to form.pointAmount?.toString(),

            "rcptIssuer" to form.rcptIssuer,

            "however" to form.however,
            "evidenceImgList" to form.evidenceImgList?.mapNotNull { it.name }
                ?.joinToString("\n"),
            // 区分"4"の場合は、指定がなければ証跡画像が登録されているときのみ表示する
            "evidenceImgListVisible" to (Pattern.compile("[23]").matcher(
                selectedMenu.imgFileSaveKbn ?: ""
            ).matches() || (selectedMenu.imgFileSaveKbn == "4" && (evidenceImgListVisible
                ?: ((form.evidenceImgList?.count { !it.name.isNullOrEmpty() } ?: 0) != 0)))),

            "usedCount" to form.usedCount,
            "usedCountVisible" to (selectedMenu.usedCountFlg == "1"),

            // 利用者が未登録の場合は利用者本人を初期値とする
            "userList" to (form.userList?.mapNotNull {
                // Users missing a name or relationship are skipped. If none remain, or userList is
                // null, the default is the applicant's name with the first relationship code, or
                // an empty code.
                it.fullname?.let { fullname -> it.memberRelationship?.let { relationship -> "$fullname\t$relationship" } }
            }.takeUnless { it.isNullOrEmpty() }
                ?: listOf(
                    "${viewModel.cafePointEntry.lastNameUse} ${viewModel.cafePointEntry.nameUse}\t" +
                            (viewModel.cafePointEntry.selectedRelationshipList?.getOrNull(0)?.relationshipCd ?: "")
                )).joinToString("\n"),

            "remarks" to viewModel.normalizeNewlines(form.remarks),

            "status" to form.status,

            "relationships" to viewModel.cafePointEntry.selectedRelationshipList?.mapNotNull {
                // Relationship choices are sent as "code\tname" lines; entries missing either part
                // are left out.
                it.relationshipCd?.let { code -> it.relationshipName?.let { name -> "$code\t$name" } }
            }?.joinToString("\n"),

            "rcptNotes" to viewModel.normalizeNewlines(viewModel.cafePointEntry.rcptNotes),

            "imgEvidenceName" to (selectedMenu.imgEvidenceName?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.app_point_inquiry_register_receipt_oo_image_name_default)),

            "isNewData" to (form.isNewData ?: false)
        )
    }

    // endregion
}
