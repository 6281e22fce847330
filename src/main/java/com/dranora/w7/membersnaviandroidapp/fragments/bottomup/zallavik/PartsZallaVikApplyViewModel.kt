/*
 * Holds the state behind a point-entry apply form: a CafePointEntryBase loaded from shared
 * preferences, helpers that turn its raw fields into display text, and calls that send the entry
 * or receipt images through HttpRepository. loadCafePointEntry has to run before any method that
 * reads cafePointEntryBase. checkMode decides which stored entry gets loaded. Edits go back to
 * preferences through checkInput or saveEntry, and registerCafePointEntry can later clear the
 * saved flag. Repository outcomes are turned into simpler caller callbacks.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist.CafePointEntryRegistResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import java.math.BigDecimal
import androidx.lifecycle.viewModelScope

open class PartsZallaVikApplyViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) : BaseViewModel(sharedPreferenceRepository) {

    override fun sharedPreferences() = sharedPreferenceRepository

    var applying = false
    /**
     * loadCafePointEntry reads this flag. False loads the edited entry and true loads the entry
     * stored for checking, so set it before loading.
     */
    @JvmField
    var checkMode = false
    /**
     * Assigned by loadCafePointEntry. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cafePointEntryBase: CafePointEntryBase
    /** The apply form's name for [cafePointEntryBase]. */
    var cafePointEntry: CafePointEntryBase
        get() = cafePointEntryBase
        set(value) { cafePointEntryBase = value }
    var inputText: String? = null
    /**
     * Starts as null, and reset puts it back to null.
     */
    val messageLive: MutableLiveData<String> = MutableLiveData<String>(null)

    /**
     * "(\\d{4})(\\d{2})(\\d{2})" のような数値形式の日付表記に対し、「年 月 日」 の形で日本語文の日付表記に整形する
     */
    fun formatDate(dateString: String): String {
        // dateString の構成は (\d{4})(\d{2})(\d{2}) の形式を想定
        val regex = Regex("(\\d{4})(\\d{2})(\\d{2})")
        // matchEntire needs the whole string to match, so only exactly eight digits qualify. For
        // example, 12345678 becomes 1234年56月78日.
        val groups = regex.matchEntire(dateString)?.groupValues
        val format = groups?.run {
            StringBuilder().append(groups[1]).append('\u5E74')
                .append(groups[2]).append('\u6708')
                .append(groups[3]).append('\u65E5').toString()
        }
        // Input that is not exactly eight digits is returned unchanged, including nine digits or
        // text with separators.
        return format ?: dateString
    }

    /**
     * 会員番号表記を表示用の形式に整形する
     */
    fun formatMemberId(): String? {
        // memberId の構成は (\d{4})([A-Z][A-Z\d]{3})(\d{4})(\d{4}) の形式を想定
        val id = cafePointEntryBase.memberId
        // groupValues[0] is the whole match, and drop(1) removes it. So 1234A1B256789012 becomes
        // 1234-A1B2-5678-9012. Lowercase letters do not match, and a null or non-matching id is
        // returned as is.
        val regex = Regex("(\\d{4})([A-Z][A-Z\\d]{3})(\\d{4})(\\d{4})")
        val groups = id?.run {
            regex.matchEntire(this)?.groupValues?.drop(1)?.joinToString("-")
        }
        return groups ?: id
    }

    fun loadCafePointEntry() {
        // The !! throws NullPointerException if the chosen preference holds no entry.
        cafePointEntryBase = (if (!checkMode) {
            sharedPreferences().cafePointEntryEdited
        } else {
            sharedPreferences().cafePointEntryForCheck
        })!!
    }

    /**
     * エスケープされた改行表記 "\\r\\n" および "\\n" を改行コード "\n" に置き換える。
     */
    fun normalizeNewlines(text: String?): String? {
        // The pattern matches the literal two characters backslash-n, optionally preceded by a
        // literal backslash-r. Each match becomes one real newline, and null passes through.
        return text?.replace(Regex("(\\\\r)?\\\\n"), "\n")
    }

    /**
     * ポイント申請を登録する。
     *
     * checkFlg が "1" または "3" の場合、レスポンス受信時に保存済みフラグを解除する。
     *
     * @param checkFlg チェックフラグ
     *
     * @param _onResponse
     * <BR/>レスポンスデータを取得して処理する。
     *
     * @param _onResultMessage
     * <BR/>タイトルとメッセージを受け取って処理する。
     *
     * @param _onMessage
     * <BR/>メッセージを受け取って処理する。
     *
     * @param _onError
     * <BR/>失敗報告を受け取って処理する。
     *
     * @param _onFailure
     * <BR/>通信失敗時に呼び出される。
     */
    fun registerCafePointEntry(
        checkFlg: String,
        _onResponse: (CafePointEntryRegistResponse) -> Unit,
        _onResultMessage: (String?, String?) -> Unit,
        _onMessage: (String?) -> Unit,
        _onError: (title: String?, message: String?, useFinish: Boolean, useRestart: Boolean, isContinue: Boolean) -> Unit,
        _onFailure: () -> Unit
    ) {
        // The flag is written onto the shared entry before sending, so the request carries it and
        // the entry keeps it afterwards.
        cafePointEntryBase.checkFlg = checkFlg
        httpRepository.CafePointEntryRegist(
            viewModelScope,
            cafePointEntryBase,
            {
                // Only flags "1" and "3" clear the saved flag, and only on this response path,
                // before _onResponse runs.
                if (checkFlg == "1" || checkFlg == "3") {
                    sharedPreferences().putCafePointEntrySaved(false)
                }
                _onResponse(it)
            },
            { type: CafePointEntryRegistResponse.ResponseType, title: String?, message: String? ->
                _onResultMessage(title, message)
            },
            { _onMessage(it) },
            { type: CafePointEntryRegistResponse.ResponseType, title: String?, message: String? ->
                _onError(
                    title, message,
                    type.isCloseApp,
                    type == CafePointEntryRegistResponse.ResponseType.ERROR_MAINTENANCE,
                    type == CafePointEntryRegistResponse.ResponseType.ERROR_CRITICAL
                )
            }, {
                // This repository callback reports no title or message, with useFinish and
                // isContinue set and useRestart off.
                _onError(null, null, true, false, true)
            },
            { _onFailure() }
        )
    }

    /**
     * The format uses the default locale's grouping, so 1234567 becomes "1,234,567" in an English
     * locale. Null gives null.
     */
    fun formatThousands(value: Int?) = value?.run { "%,d".format(value) }
    /**
     * Text that does not parse as an Int is returned unchanged.
     */
    fun formatThousandsText(value: String?) =
        formatThousands(value?.toIntOrNull()) ?: value
    /**
     * toInt drops the fraction, so 1234.5 shows as "1,234".
     */
    fun formatPointAmount(value: BigDecimal?) =
        formatThousands(value?.toInt()) ?: value?.toString()

    fun sumPointAmount(): String {
        // An absent receipt list counts as "0".
        val rcptFormArray = cafePointEntryBase.rcptFormArray ?: return "0"
        // Receipts that are cancelled or have a null status add zero, and a null amount also
        // counts as zero. For example, 100 (active), 200 (cancelled) and 50 (null status) sum to
        // "100". BigDecimal.toString keeps any scale, such as "100.50".
        val sum = rcptFormArray.fold(BigDecimal.valueOf(0), { sum, item ->
            sum + when (item.status) {
                // キャンセル済のステータスは合計に加えない
                rcptForm.rcptStatus.Canceled_Web.id -> BigDecimal(0)
                rcptForm.rcptStatus.Canceled_Rep.id -> BigDecimal(0)
                null -> BigDecimal(0)
                else -> item.pointAmount ?: BigDecimal(0)
            }
        })
        return sum.toString()
    }

    fun buildFacilityLabel(): String? {
        return cafePointEntryBase.run {
            // The label is built when showButtonPopup is explicitly false or facCd is set. Null
            // fields are interpolated as the text "null".
            if (showButtonPopup == false || facCd != null) {
                "メニューNo.$facCd ご利用施設 $hotelUsed"
            } else {
                null
            }
        }
    }

    fun buildPeriodText(): String {
        // Each end is run through formatDate and the two are joined with a wave dash. A null end
        // appears as "null" in the text.
        return cafePointEntryBase.run { listOf(from, to) }
            .map { e -> e?.run { formatDate(e) } }.joinToString("\u301C")
    }

    /** 入力が変更されたか */
    var isEdited = false

    /**
     * 入力変更時の処理。編集済みの申請内容を編集中データとして保存する（保存済みフラグは変えない）。
     */
    fun checkInput() {
        // Stores the entry only after an edit has been flagged, and leaves the saved flag as it
        // is.
        if (isEdited) {
            sharedPreferences().putCafePointEntryEdited(cafePointEntryBase)
        }
    }

    /** 画面を閉じる時に、編集状態とエラーメッセージを戻す */
    fun reset() {
        isEdited = false
        messageLive.value = null
    }

    fun saveEntry() {
        // The store and the flag are written together. registerCafePointEntry with flag "1" or "3"
        // later turns the flag off again.
        sharedPreferences().putCafePointEntryEdited(cafePointEntryBase)
        sharedPreferences().putCafePointEntrySaved(true)
    }
    /**
     * Uploads one zip of receipt images (php/ReceiptImageFileUpload.php). onFailure gets
     * (title, message, isCloseApp, isMaintenance, isCritical) like registerCafePointEntry's onError.
     */
    fun excReceiptImageFileUpload(
        filePath: java.io.File,
        onSuccess: (com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse) -> Unit,
        onFailure: (String?, String?, Boolean, Boolean, Boolean) -> Unit,
        onCancel: () -> Unit
    ) {
        // Errors are mapped the same way as in registerCafePointEntry. The other failure reports
        // all three flags false, unlike the register fallback, which sets finish and continue.
        httpRepository.ReceiptImageFileUpload(
            viewModelScope,
            filePath,
            onSuccess,
            { type, title, message ->
                onFailure(title, message, type.isCloseApp,
                    type == com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_MAINTENANCE,
                    type == com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_CRITICAL)
            },
            { onFailure(null, null, false, false, false) },
            { onCancel() }
        )
    }
}
