/*
 * Presents a receipt registration form and hands the entered values back to the screen that opened
 * it. Saved user rows are rebuilt as child fragments, camera screens are opened bottom-up for the
 * receipt image and for up to five evidence images, and onClosedBottomUpScreen2 writes the images
 * and OCR values they return into the view model (fragmentState). The layout is bound to that view
 * model. On submit, every validator runs; its messages fill the error area, or the values are sent
 * with setFragmentResult under the argument store's "backResultKey". getBitmapFromFileName loads a
 * stored image, downloading it first if it is not on the device.
 */
package app.zallavik

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import app.databinding.PartsZallaVikApplyRegisterReceiptBinding
import app.databinding.ApplyReceiptUsersBinding as PartsReceiptUsersBinding
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.zentaro.aiocr.AiOcr
import jp.zentaro.aiocr.AiOcrOptions
import jp.zentaro.aiocr.core.rule.receipt.JsonReceiptRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.time.LocalDate
import java.util.regex.Pattern
import app.activity.callbacks.BottomupBaseActivity as BaseActivity
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import app.ui.base.getFragment
import app.dialogs.AlertCriticalErrorDialog as ErrorDialog
import app.dialog.alert.AlertCommonDialog
import app.dialog.network.DialogFactory
import app.zallavik.subparts.ReceiptUsersFragment
import app.util.SafeClickListener as ActivityClickListener

// レシート登録

class ReceiptRegisterFragment: HiltReceiptRegisterFragment<PartsZallaVikApplyRegisterReceiptBinding>() {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * The property's Kotlin getter would be named getFragmentState() and would clash on the JVM
     * with the overriding getFragmentState() function below, so the annotation gives the getter
     * the JVM name getRegisterViewModel.
     */
    @get:JvmName("getRegisterViewModel")
    val fragmentState: PartsZallaVikApplyRegisterReceiptViewModel by viewModels()
    override fun getFragmentState() = fragmentState
    /**
     * Locked on the IO coroutine before an image load and unlocked on the main thread after its
     * callback has run, so that calls to getBitmapFromFileName made in a row wait for each other
     * instead of overlapping.
     */
    private val loadingMutex = Mutex()

    /**
     * Gives the layout's data-binding expressions the view model, so the form fields read and
     * write its LiveData.
     */
    override fun initViews() {
        getBinding().viewModel = fragmentState
    }

    /**
     * This screen embeds no web view part.
     */
    override fun getWebFragment() : PartsWebViewFragment? {
        return  null;
    }
    /**
     * The store returned here is what argumentStore.get reads "backResultKey" from, both on submit
     * and on the error path of an image download.
     */
    override fun createArgumentStore(): ArgumentStore {
        return ZallaVikReceiptBinder();
    }
     /**
      * Passes a decoded Bitmap to onSuccess or calls onFailed. A null or empty name fails at once
      * on the caller's thread without showing the loading indicator. Otherwise the file is read on
      * an IO coroutine; if it does not exist, the view model downloads it and the result arrives
      * through one of three callbacks (data, error with flags, failed request). Every outcome hops
      * to the main thread, runs the caller's callback, unlocks loadingMutex and hides the loading
      * indicator.
      */
     fun getBitmapFromFileName (localFileName: String?, onSuccess: (Bitmap) -> Unit, onFailed: () -> Unit) {
        if (localFileName.isNullOrEmpty())  {
            onFailed();
            return;
        }
        // Images are addressed by bare file name directly under the app's private files directory,
        // which is also where a downloaded image is cached below.
        var localFilePath: String = "${context?.filesDir}/$localFileName";
        // The loading dialog is a view, so it is shown here on the main thread.
        showLoading();
        // The IO dispatcher keeps the file read and the decode off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Suspends here while another load still holds the mutex.
                loadingMutex.lock()
                // The stream is closed by use once decoding ends. BitmapFactory recognises the
                // format from the bytes, not from the file name.
                FileInputStream(localFilePath).use { fileInputStream ->
                    val bitmap = BitmapFactory.decodeStream(fileInputStream);
                    // Callbacks and loading-indicator calls touch views, so they run on a
                    // main-thread coroutine.
                    MainScope().launch {
                        onSuccess.invoke(bitmap);
                        // Unlocking only after onSuccess has run means the next queued load starts
                        // once this result has been delivered.
                        loadingMutex.unlock()
                        hideLoading()
                    }
                }
            } catch (e: FileNotFoundException) {
                // 端末に画像がない場合はサーバから取得する
                MainScope().launch {
                    // A missing local file is not an error: the same name is sent to the server
                    // and the three lambdas below handle data, an error response and a failed
                    // request.
                    fragmentState.receiptImageDownload(
                        localFileName,
                        { response: ReceiptImageDownloadPhpResponse ->
                            val bitmap: Bitmap? = if (localFileName.endsWith(".pdf")) {
                                // PdfRenderer needs a seekable file descriptor, so the downloaded
                                // bytes are written to a temporary file first.
                                response.fileBin?.let { fileBin ->
                                    File.createTempFile("temp", null).also {
                                        FileOutputStream(it).use { stream -> stream.write(fileBin) }
                                    }.let {
                                        // PDFは1ページ目を白背景の画像にする
                                        val renderer = PdfRenderer(
                                            ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY)
                                        )
                                        // Only page 0 is rendered. The bitmap is sized to the
                                        // page's width and height in points, so an A4 page of 595
                                        // x 842 points gives a 595 x 842 ARGB_8888 bitmap of about
                                        // 2.0 MB (595 × 842 × 4 bytes).
                                        val page = renderer.openPage(0)
                                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                        // render only paints page content, so without this fill
                                        // the empty areas stay transparent; the JPEG written below
                                        // has no alpha channel to keep them.
                                        Canvas(bitmap).drawColor(Color.WHITE)
                                        page.render(
                                            bitmap,
                                            Rect(0, 0, page.width, page.height),
                                            null,
                                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                        )
                                        // The page is closed before the renderer because the
                                        // renderer allows only one open page at a time.
                                        page.close()
                                        renderer.close()
                                        // The bitmap no longer depends on the temporary file, so
                                        // it is deleted here.
                                        it.delete()
                                        bitmap
                                    }
                                }
                            } else {
                                // A missing body gives a null bitmap instead of being
                                // dereferenced.
                                response.fileBin?.let { fileBin -> BitmapFactory.decodeByteArray(fileBin, 0, fileBin.size) }
                            }
                            // The bitmap is null when the response has no body or the bytes cannot
                            // be decoded; that case goes to onFailed.
                            if (bitmap != null) {
                                // 取得した画像を端末に保存する
                                try {
                                    // Caching under localFilePath makes the next call for this
                                    // name take the local-file branch and skip the download. A PDF
                                    // is stored as JPEG data under its ".pdf" name, which still
                                    // decodes because BitmapFactory does not use the extension.
                                    FileOutputStream(localFilePath).use {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                                    }
                                } catch (e: Exception) {
                                    // A failed cache write is only logged; the bitmap is still
                                    // delivered.
                                    e.printStackTrace()
                                }
                                onSuccess(bitmap)
                            } else {
                                onFailed()
                            }
                            loadingMutex.unlock()
                            hideLoading()
                        },
                        { title: String?, message: String?, isFatal: Boolean, isBack: Boolean, isMaintenance: Boolean ->
                            if (isMaintenance) {
                                // Maintenance mode shows the critical error dialog with an empty
                                // action.
                                ErrorDialog.newInstance(this@ReceiptRegisterFragment) { }.show()
                            } else if (isBack) {
                                // The cast requires the stored "backResultKey" to be a String. The
                                // empty bundle returns to the caller without any receipt values.
                                val backResultKey = argumentStore.get("backResultKey", arguments) as String
                                setFragmentResult(backResultKey, bundleOf())
                            } else {
                                if (title != null) {
                                    // When a title is present, message must also be non-null, or
                                    // the !! throws.
                                    AlertCommonDialog.createForFragment(this@ReceiptRegisterFragment, title, message!!, isFatal).showInParent()
                                } else {
                                    if (isFatal) {
                                        // A fatal error with no title logs the user out instead of
                                        // showing a dialog.
                                        logout.LogoutHandler.instance.logout()
                                    } else {
                                        ErrorDialog.newInstance(this@ReceiptRegisterFragment, null).show()
                                    }
                                }
                            }
                            // Error UI is shown first; the mutex is then released and the caller
                            // told the load failed.
                            loadingMutex.unlock()
                            hideLoading()
                            onFailed()
                        },
                        {
                            // The failed-request callback has no flags, so it always shows the
                            // generic network dialog after onFailed.
                            loadingMutex.unlock()
                            hideLoading()
                            onFailed()
                            DialogFactory.newInstance(this@ReceiptRegisterFragment, null).showInParent()
                        }
                    )
                }
            } catch (e: Exception) {
                // Any other failure during the local read or decode (not a missing file) ends the
                // load as failed on the main thread.
                MainScope().launch {
                    loadingMutex.unlock()
                    hideLoading()
                    onFailed();
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockBackPress()
        // Results posted under "dispatchTouchEvent" on the parent manager are received only while
        // this fragment's view exists.
        parentFragmentManager.setFragmentResultListener("dispatchTouchEvent", viewLifecycleOwner, app.ui.results.ResultDispatcher(this, 8))
        val activity = requireActivity() as AppCompatActivity
        // The flag is read through the view model class rather than an instance, so OCR setup
        // happens at most once per process even if this screen is created again. It is set before
        // initialize is called.
        if(!PartsZallaVikApplyRegisterReceiptViewModel.ocrInitialized) {
            // option holds whatever addRule returns, because let yields its last expression.
            var option = AiOcrOptions.DefaultOptions(activity.applicationContext).let {
                // Only the receipt section of the saved access control goes into the OCR rule; the
                // other three fields are null. Moshi omits null properties by default, so with no
                // saved receipt settings the JSON is just "{}".
                val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AccessControl::class.java)
                val accessControl = fragmentState.getSharedPreferences().accessControl
                val jsonReceiptRule = json.toJson(AccessControl(null, null, null, accessControl?.receipt))
                it.addRule(JsonReceiptRule.fromJson(jsonReceiptRule))
            }
            PartsZallaVikApplyRegisterReceiptViewModel.ocrInitialized = true
            option.receiptRules.isEmpty() ;
            AiOcr.initialize(activity, option)
        }

        // The child fragment manager is used so the user-row fragments belong to this fragment and
        // are restored with it.
        val b = getBinding()
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // 保存済みの利用者一覧から利用者欄を復元する
        b.pointUsers.removeAllViews()
        // userList holds one row per line, with the name and relationship code separated by a tab.
        // For example, "A\t1\nB\t2" gives two rows. A line without exactly two tab-separated
        // fields, such as "A", is dropped.
        fragmentState.userList.value?.let {
            it.split("\n").map { item ->
                val records = item.split("\t")
                if (records.size == 2) {
                    rcptForm.user(
                        fullname = records[0],
                        memberRelationship = records[1]
                    )
                } else {
                    null
                }
            }.filterNotNull().let {
                // The add button stays visible only while fewer than 10 rows were restored; 10 or
                // more hides it.
                b.btAddUser.visibility = if (it.size < 10) View.VISIBLE else View.GONE
                it.forEach {
                    // Each row gets its own container with a generated id so that replace can
                    // target it. The containers are added to the layout before the single commit
                    // below runs, and commit runs later, so the ids exist by then.
                    val container = FragmentContainerView(b.pointUsers.context)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    container.layoutParams = params
                    container.id = View.generateViewId()
                    val fragmentInstance = ReceiptUsersFragment()
                    // "selectedRelationshipCd" carries the saved code for that row. The same
                    // relationship list from the view model goes to every row.
                    val bundle = bundleOf(
                        "name" to it.fullname,
                        "relationships" to fragmentState.memberRelationships.value,
                        "selectedRelationshipCd" to it.memberRelationship
                    )
                    fragmentInstance.arguments = bundle
                    transaction.replace(container.id, fragmentInstance)
                    b.pointUsers.addView(container)
                }
            }
        }
        // One commit covers all restored rows; it is made even when no rows were added.
        transaction.commit()

        // レシートのカメラボタン押下
        b.btAddReceipt.setOnClickListener(ActivityClickListener(requireActivity() as BaseActivity) {
            // read
            val cameraFragment = PartsZallaVikApplyCameraFragment()
            // "read" opens the camera to capture a receipt. What it captures comes back through
            // onClosedBottomUpScreen2 with captureKind "receipt".
            val bundle = bundleOf(
                "cameraType" to "read",
                "captureKind" to "receipt",
                "memberId" to fragmentState.memberId.value
            )
            showBottomUpScreen(cameraFragment, bundle)
        })

        // レシートの確認ボタン押下
        b.scannedReceipt.setOnClickListener(ActivityClickListener(requireActivity() as BaseActivity) {
            // confirm
            val cameraFragment = PartsZallaVikApplyCameraFragment()
            // "confirm" reopens the camera screen on the receipt image already stored in the view
            // model.
            val bundle = bundleOf(
                "cameraType" to "confirm",
                "captureKind" to "receipt",
                "memberId" to fragmentState.memberId.value,
                "fileName" to fragmentState.receiptImage.value,
            )
            showBottomUpScreen(cameraFragment, bundle)
        })

        // 証拠のカメラボタン押下
        listOf(b.evidenceImage1, b.evidenceImage2, b.evidenceImage3, b.evidenceImage4, b.evidenceImage5).forEachIndexed { i, button ->
            button.setOnClickListener(ActivityClickListener(requireActivity() as BaseActivity) {
                // evidence
                val cameraFragment = PartsZallaVikApplyCameraFragment()
                // fileNameは改行区切りで渡す
                val cameraType = if (button.hasImage.not()) "evidence" else "remove"
                // Tapping a slot that already shows an image opens the camera in "remove" mode,
                // otherwise in "evidence" mode. index is the slot from 0 to 4. fileName lists only
                // the filled slots, so slots [a, empty, c] are sent as "a\nc".
                val bundle = bundleOf(
                    "cameraType" to cameraType,
                    "captureKind" to "evidence",
                    "index" to i,
                    "memberId" to fragmentState.memberId.value,
                    "fileName" to fragmentState.evidenceFileNames.let {
                        it.filterNot {
                            it.value.isNullOrEmpty()
                        }.mapNotNull { it.value }.joinToString("\n")
                    }
                )
                showBottomUpScreen(cameraFragment, bundle)
            })
        }

        // "actionClose" results are received from the child fragments only while this fragment's
        // view exists.
        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner, app.callbacks.DispatchingListener(this, 14))

        // 日付入力処理
        listOf(
            b.receiptDate to fragmentState.cardNumber,
            b.usedDate to fragmentState.usedDate,
        ).forEach { pair ->
            pair.first.setOnClickListener(ActivityClickListener(requireActivity() as BaseActivity) {
                val now = LocalDate.now()
                // The picker always opens on today's date. DatePickerDialog counts months from 0
                // while LocalDate.monthValue counts from 1, so 1 is subtracted here. The chosen
                // value goes to that field's LiveData through DateSetListener.
                DatePickerDialog(
                    requireContext(),
                    DateSetListener(pair),
                    now.year,
                    now.monthValue - 1,
                    now.dayOfMonth,
                ).show()
            })
        }

        // 利用者追加ボタン押下（10人以上で非表示）
        b.btAddUser.setOnClickListener(ActivityClickListener(requireActivity() as BaseActivity) {
            // Each tap adds one empty row and commits at once, unlike the batched commit used for
            // restored rows.
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val container = FragmentContainerView(requireContext())
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.layoutParams = params
            container.id = View.generateViewId()
            val fragmentInstance = ReceiptUsersFragment()
            val bundle = bundleOf(
                "name" to "",
                "relationships" to fragmentState.memberRelationships.value,
                "selectedRelationshipCd" to null,
            )
            fragmentInstance.arguments = bundle
            transaction.replace(container.id, fragmentInstance)
            transaction.commit()
            getBinding().pointUsers.addView(container)
            // The count includes the new row, so going from 9 to 10 rows hides the button.
            getBinding().btAddUser.visibility =
                if (getBinding().pointUsers.childCount >= 10) View.GONE else View.VISIBLE
        })

        // 送信ボタン
        val validators = listOf<() -> String?>(
            // レシート画像
            {
                // Each validator returns null or a message string; the list-based ones return ""
                // when nothing is wrong, and submit discards both. This check applies only when
                // the view model says a receipt image is required and the receipt view shows none.
                if (
                    fragmentState.hasReceiptImage.value == true &&
                    getBinding().scannedReceipt.hasImage.not()
                ) {
                    "${getString(R.string.app_point_inquiry_register_receipt_image)}：登録をお願いします"
                } else {
                    null
                }
            },
            // 店舗
            {
                // A null text counts as empty, so an empty field gets only the required message
                // and never the length message.
                mutableListOf<String>().let {
                    val line = getBinding().receiptAddress.text ?: ""
                    if (line.isEmpty()) it.add("入力をお願いします")
                    if (line.length > 200) it.add("200文字以内で入力してください")
                    it.joinToString("\n") { error ->
                        "${getString(R.string.app_point_inquiry_register_receipt_store_name)}：$error"
                    }
                }
            },
            // 領収日付
            {
                // The receipt date is required only while rcptDateEnabled is true.
                val firstTextView = getBinding().receiptDate.text
                if ((fragmentState.rcptDateEnabled.value == true) && firstTextView.isNullOrEmpty()
                ) {
                    "${getString(R.string.app_point_inquiry_register_receipt_date)}：入力をお願いします"
                } else {
                    null
                }
            },
            // 利用日
            {
                // The usage date is required only while pointsEnabled is true.
                val firstTextView = getBinding().usedDate.text
                if ((fragmentState.pointsEnabled.value == true) && firstTextView.isNullOrEmpty()) {
                    "${getString(R.string.app_point_inquiry_register_receipt_used_date)}：入力をお願いします"
                } else {
                    null
                }
            },
            // 領収金額
            {
                // \d* also matches "", so an empty field gets only the required message. Java's \d
                // matches only ASCII 0–9, so full-width digits fail. "12a" gets the digit message;
                // "12345678" (8 characters) gets the 7-digit message.
                mutableListOf<String?>().let {
                    val line = getBinding().receiptAmount.text
                    if (line == null || line.isEmpty()){
                        it.add("入力をお願いします")
                    }
                    if(!line.let { Pattern.compile("""\d*""").matcher(it ?: "").matches() }){
                        it.add("領収金額は半角数字で入力してください")
                    }
                    if (line?.count()?.let { it > 7 } == true) {
                        it.add("7桁以内で入力してください")
                    }
                    it.joinToString("\n") { error ->
                        "${getString(R.string.app_point_inquiry_register_receipt_amount)}：$error"
                    }
                }
            },
            // ポイント対象金額
            {
                // Same rules as the receipt amount. The two amounts are not compared with each
                // other.
                mutableListOf<String?>().let {
                    val line = getBinding().pointAmount.text
                    if (line == null || line.isEmpty()){
                        it.add("入力をお願いします")
                    }
                    if(!line.let { Pattern.compile("""\d*""").matcher(it ?: "").matches() }){
                        it.add("ポイント対象金額は半角数字で入力してください")
                    }
                    if (line?.count()?.let { it > 7 } == true) {
                        it.add("7桁以内で入力してください")
                    }
                    it.joinToString("\n") { error ->
                        "${getString(R.string.app_point_inquiry_register_receipt_point_amount)}：$error"
                    }
                }
            },
            // 発行者
            {
                // The issuer is required and may be at most 200 characters; there is no format
                // check.
                mutableListOf<String?>().let {
                    val line = getBinding().receiptIssuer.text
                    if (line == null || line.isEmpty()){
                        it.add("入力をお願いします")
                    }
                    if (line?.count()?.let { it > 200 } == true) {
                        it.add("200文字以内で入力してください")
                    }
                    it.joinToString("\n") { error ->
                        "${getString(R.string.app_point_inquiry_register_receipt_issuer)}：$error"
                    }
                }
            },
            // 但し書き
            {
                // Required, at most 85 characters.
                mutableListOf<String?>().let {
                    val line = getBinding().however.text
                    if (line == null || line.isEmpty()){
                        it.add("入力をお願いします")
                    }
                    if (line?.count()?.let { it > 85 } == true) {
                        it.add("85文字以内で入力してください")
                    }
                    it.joinToString("\n") { error ->
                        "${getString(R.string.app_point_inquiry_register_receipt_however)}：$error"
                    }
                }
            },
            // 証拠（1枚も登録がない場合）
            {
                // When evidence is enabled, at least one of the five slots must show an image.
                if (fragmentState.evidenceEnabled.value == true) {
                    val b = getBinding()
                    if (
                        listOf(b.evidenceImage1, b.evidenceImage2, b.evidenceImage3, b.evidenceImage4, b.evidenceImage5).none {
                            it.hasImage
                        }
                    ) {
                        "${
                getString(
                    R.string.app_point_inquiry_register_receipt_oo_image_register,
                    fragmentState.evidenceLabel.value,
                )
            }：登録をお願いします"
                    } else {
                        null
                    }
                } else {
                    null
                }
            },
            // ユーザ
            {
                // Rows are found by walking the containers and keeping those that hold a
                // ReceiptUsersFragment. Each row's binding must exist or the !! throws.
                mutableListOf<String>().let {
                    getBinding().pointUsers.children.mapNotNull { view ->
                        (view as? FragmentContainerView)?.getFragment<Fragment?>() as? ReceiptUsersFragment
                    }.forEachIndexed { i, usersFragment ->
                        val usersBinding = usersFragment.binding!! as PartsReceiptUsersBinding
                        val fullName = usersBinding.fullName.text ?: ""
                        // Spinner position 0 is treated as no relationship chosen.
                        val relation = usersBinding.relationship.selectedItemPosition
                        // 名前
                        (
                                when {
                                    ((fullName.isEmpty()) && (i == 0 || relation > 0)) -> {
                                        "入力をお願いします"
                                    }
                                    (fullName.count() > 50) -> {
                                        "50文字以内で入力してください"
                                    }
                                    else -> {
                                        // The first row always needs a name. Later rows need one
                                        // only when a relationship is chosen, so a blank row with
                                        // position 0 passes, while a row with position 2 and no
                                        // name fails. Any name over 50 characters fails.
                                        null
                                    }
                                }
                                )?.let { error ->
                            it.add(
                                "${getString(R.string.app_point_inquiry_register_receipt_user)
                        } ${getString(R.string.app_point_inquiry_register_receipt_full_name)}：$error"
                            )
                        }
                        // 関連
                        if ((relation <= 0) && (i == 0 || fullName.isNotEmpty())) {
                            // A relationship is required for the first row and for any row with a
                            // name.
                            it.add(
                                "${getString(R.string.app_point_inquiry_register_receipt_user)
                        } ${getString(R.string.app_point_inquiry_register_receipt_user_relation_to_member)}：選択してください"
                            )
                        }
                    }
                    // Messages from all rows are joined; with no errors the result is "".
                    it.joinToString("\n")
                }
            },
            // 利用人数
            {
                // Checked only while usedCountEnabled is true: digits only, at most 3, same
                // empty-input handling as the amounts.
                if (fragmentState.usedCountEnabled.value == true) {
                    mutableListOf<String?>().let {
                        val line = getBinding().usedCount.text
                        if (line == null || line.isEmpty()){
                            it.add("入力をお願いします")
                        }
                        if(!line.let { Pattern.compile("""\d*""").matcher(it ?: "").matches() }){
                            it.add("利用人数は半角数字で入力してください")
                        }
                        if (line?.count()?.let { it > 3 } == true) {
                            it.add("3桁以内で入力してください")
                        }
                        it.joinToString("\n") { error ->
                            "${getString(R.string.app_point_inquiry_register_receipt_used_count)}：$error"
                        }
                    }
                } else {
                    null
                }
            },
            // 備考
            {
                // Remarks are optional; only the 1000-character limit is checked.
                if ((getBinding().remarks.text?.count()?.let { it > 1000 } == true)) {
                    "${getString(R.string.app_point_inquiry_remarks)}：1000文字以内で入力してください"
                } else {
                    null
                }
            },
        )
        b.btRegisterReceipt.setOnClickListener(ActivityClickListener(requireActivity() as BaseActivity) {
            // Every validator runs on each tap, with no early stop, so all errors are listed
            // together.
            validators.mapNotNull {
                it()
            }.filter {
                it.isNotEmpty()
            }.let {
                if (it.isNotEmpty()) {
                    // All messages are shown as one newline-separated text, and the form scrolls
                    // to the error area.
                    fragmentState.receiptNumberErrors.value = it.joinToString("\n")
                    getBinding().scrollView.smoothScrollTo(0, getBinding().errorArea.top)
                } else {
                    // Clearing the errors hides any messages from an earlier failed attempt.
                    fragmentState.receiptNumberErrors.value = null
                    val backResultKey = argumentStore.get("backResultKey", arguments) as String
                    val b = getBinding()
                    // Several keys are null when their feature is disabled: the receipt image, the
                    // usage date, the evidence list and the usage count. The receipt date is gated
                    // by confirmed. Text fields are sent as their view text; the dates come from
                    // the view model's compact form.
                    setFragmentResult(
                        backResultKey,
                        bundleOf(
                            "rcptNo" to fragmentState.storeName.value,
                            "rcptImgList" to if (fragmentState.hasReceiptImage.value == true) fragmentState.receiptImage.value else null,
                            "rcptAddress" to b.receiptAddress.text.toString(),
                            "rcptDate" to if (fragmentState.confirmed.value == true) fragmentState.cardNumber.value else null,
                            "usedDate" to if (fragmentState.pointsEnabled.value == true) fragmentState.usedDate.value else null,
                            "recieptAmount" to b.receiptAmount.text.toString(),
                            "pointAmount" to b.pointAmount.text.toString(),
                            "rcptIssuer" to b.receiptIssuer.text.toString(),
                            "however" to b.however.text.toString(),
                            "evidenceImgList" to if (fragmentState.evidenceEnabled.value == true) {
                                // Empty evidence slots are skipped, so the list holds only the
                                // filled file names.
                                fragmentState.evidenceFileNames.mapNotNull { it.value }.joinToString("\n")
                            } else {
                                null
                            },
                            "usedCount" to if (fragmentState.usedCountEnabled.value == true) b.usedCount.text.toString() else null,
                            "userList" to b.pointUsers.children.mapNotNull { view ->
                                SelectionSummary.INSTANCE.invoke(view)
                            }.joinToString("\n"),
                            "remarks" to b.remarks.text.toString(),
                            "status" to fragmentState.status.value,
                            "upLoadFileNames" to fragmentState.uploadFileNames.joinToString("\n"),
                        )
                    )
                }
            }
        })
    }

    /**
     * The base class gets the first chance to handle the closed screen. Any closed camera screen
     * returns true; other screens return false.
     */
    override fun onClosedBottomUpScreen2(closedPage: BaseFragment<*>, data: Bundle)
            : Boolean {
        if (super.onClosedBottomUpScreen2(closedPage, data)) {
            return true;
        }
        var result: Boolean = false;
        if (closedPage is PartsZallaVikApplyCameraFragment) {
            val fileName = data?.getString("fileName")
            if (fileName != null) {
                when (data!!.getString("captureKind")) {
                    "receipt" -> {
                        // OCRの読み取り結果を反映する
                        // 店舗	rcptAddress
                        // 領収日付	rcptDate
                        // 金額（ポイント対象金額にも同じ値を入れる）	amount
                        // 発行者	issuer
                        // 但し書き	however
                        // 利用日は null
                        fragmentState.receiptImage.value = fileName
                        // OCR values are looked up in the result bundle under keys taken from
                        // string resources. The OCR address value is stored in memberName.
                        fragmentState.memberName.value =
                            data.getString(getString(R.string.app_ocr_name_rcpt_address))
                        // "YYYY/3/5" becomes "YYYY0305", the same compact form DateSetListener
                        // writes. Any text not in that slash pattern leaves the date null.
                        fragmentState.cardNumber.value =
                            data.getString(getString(R.string.app_ocr_name_rcpt_date))?.let {
                                Regex("""(\d{4})/(\d{1,2})/(\d{1,2})""").matchEntire(it)?.groups?.let { groups ->
                                    listOf(
                                        groups[1]!!.value,
                                        "%02d".format(groups[2]!!.value.toInt()),
                                        "%02d".format(groups[3]!!.value.toInt())
                                    ).joinToString("")
                                }
                            }
                        fragmentState.receiptAmount.value =
                            data.getString(getString(R.string.app_ocr_name_amount))
                        // The point amount starts as a copy of the OCR receipt amount.
                        fragmentState.pointAmount.value = fragmentState.receiptAmount.value
                        fragmentState.issuer.value =
                            data.getString(getString(R.string.app_ocr_name_issuer))
                        fragmentState.however.value =
                            data.getString(getString(R.string.app_ocr_name_however))

                        // Clearing the usage date makes the user pick it again when pointsEnabled
                        // requires it.
                        fragmentState.usedDate.value = null
                        // uploadFileNames collects every file returned by the camera screen and is
                        // sent on submit.
                        fragmentState.uploadFileNames.add(fileName);
                    }
                    "evidence" -> {
                        // The returned list is assigned to the slots by position. Empty lines and
                        // missing entries clear a slot, so "a\n\nc" gives a, null, c, null, null.
                        fileName.split("\n").let {
                            fragmentState.evidenceFileNames.forEachIndexed { i, t ->
                                t.value = it.getOrNull(i)?.takeIf { it != "" }
                            }
                        }
                        // The whole returned list is added as one entry in uploadFileNames.
                        fragmentState.uploadFileNames.add(fileName)
                    }
                }
            }
            result = true;
            // With no file name, an Int "delete" value names a slot to clear. Its name is removed
            // from uploadFileNames (the first equal entry) and the slot set to null. An index
            // outside 0..4 is ignored by getOrNull.
            if (fileName == null) {
                (data?.get("delete")?.let {
                    if (it is Int) {
                        return@let it
                    }
                    return@let null
                })?.let {
                    fragmentState.evidenceFileNames.getOrNull(it)?.let {
                        fragmentState.uploadFileNames.remove(it.value)
                        it.value = null
                    }
                }
            }
         }

        return result;
    }

    /**
     * Throws if called before the view is created or after it is destroyed. The listeners and
     * validators call it when they run, not when they are set up.
     */
    private fun getBinding(): PartsZallaVikApplyRegisterReceiptBinding {
        return binding!! as PartsZallaVikApplyRegisterReceiptBinding
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?): PartsZallaVikApplyRegisterReceiptBinding {
        // attachToParent is false because the framework adds the returned view to the container
        // itself.
        return PartsZallaVikApplyRegisterReceiptBinding.inflate(
            inflater,
            container,
            false
        );
    }

    override fun getRootView(): View {
        return getBinding().root;
    }

    override fun initObservers() {
        // With the view's lifecycle owner set, bound LiveData updates the views only while the
        // view exists.
        getBinding().lifecycleOwner = viewLifecycleOwner
    }

/**
 * Writes a chosen date both to the text view, as "yyyy/MM/dd", and to the paired LiveData, as
 * "yyyyMMdd". The callback's month counts from 0, so month 2 and day 7 give "Y/03/07" and "Y0307".
 */
private data class DateSetListener(
    val data: Pair<AppCompatTextView, MutableLiveData<String>>,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        data.first.text = "${year}/${"%02d".format(month + 1)}/${"%02d".format(dayOfMonth)}"
        data.second.value =
            "$year${"%02d".format(month + 1)}${"%02d".format(dayOfMonth)}"
    }
}
}
