/*
 * Holds the state for a receipt confirmation screen as LiveData, formats the dates and amounts it
 * shows, and downloads a receipt image. The screen-facing names near the end own no data: each is
 * a getter or field returning one of the LiveData declared above, so writing through either name
 * changes the same value. memberName, fileName and thumbnailFileNames are assigned the very
 * objects held by receiptDate, amount and itemNames. The image download hands its callbacks to
 * HttpRepository and reshapes error results into a five-argument onError.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

open class PartsZallaVikApplyConfirmReceiptViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    val receiptDate = MutableLiveData<String?>()
    val receiptNumber = MutableLiveData<String?>()
    @JvmField
    val storeName = MutableLiveData<String?>()
    val amount = MutableLiveData<String?>()
    @JvmField
    val amountEnabled = MutableLiveData<Boolean?>()
    /**
     * Same object as receiptDate, not a copy: a value set through one is seen through the other.
     */
    @JvmField
    val memberName = receiptDate
    val cardNumber = MutableLiveData<String?>()
    @JvmField
    val confirmed = MutableLiveData<Boolean?>()
    @JvmField
    val expirationDate = MutableLiveData<String?>()
    @JvmField
    val pointsEnabled = MutableLiveData<Boolean?>()
    @JvmField
    val pointBalance = MutableLiveData<String?>()
    @JvmField
    val pointsUsed = MutableLiveData<String?>()
    @JvmField
    val serviceName = MutableLiveData<String?>()
    @JvmField
    val remarks = MutableLiveData<String?>()
    /**
     * Fixed at five slots, each its own LiveData; thumbnailFileNames refers to this same array.
     */
    val itemNames = Array(5) { MutableLiveData<String?>() }
    @JvmField
    val termsAccepted = MutableLiveData<Boolean?>()
    @JvmField
    val contactPhone = MutableLiveData<String?>()
    @JvmField
    val sendMailEnabled = MutableLiveData<Boolean?>()
    val mailAddress = MutableLiveData<String?>()
    @JvmField
    val companyName = MutableLiveData<String?>()
    val branchName = MutableLiveData<String?>()
    val zipCode = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    @JvmField
    val telephone = MutableLiveData<String?>()
    /**
     * A plain list, not LiveData, so changes to it notify no observer.
     */
    val selectedItems = mutableListOf<String>()
    @JvmField
    val submitEnabled = MutableLiveData<Boolean>().apply { value = false }

    // 日付整形
    fun formatJapaneseDate(yyyymmdd: String?): String? {
        // Null in gives null out.
        if (yyyymmdd == null) return null
        val regex = Regex("([0-9]{4})([0-9]{2})([0-9]{2})")
        // matchEntire needs the whole string to be exactly eight digits, so a value with
        // separators, spaces or extra characters yields null.
        val match = regex.matchEntire(yyyymmdd)
        if (match != null) {
            val year = match.groupValues[1];
            // toInt drops leading zeros: month 03 and day 07 become 3月7日, while the year keeps its
            // four digits as written.
            val month = match.groupValues[2].toInt();
            val day = match.groupValues[3].toInt()
            return "${year}年${month}月${day}日";
        } else {
            return null
        }
    }

    // 金額整形
    fun formatAmount(amountValue: String?): String? {
        // Null passes through. A value that parses as an Int is grouped, so 1234567 gives
        // 1,234,567 under a comma-grouping locale. Anything else, including a number beyond Int
        // range or with a decimal point, comes back unchanged.
        return if (amountValue == null) amountValue
        else amountValue.toIntOrNull()?.let {
            // No locale is passed, so the grouping separator follows the device's default locale.
            String.format("%,d", it)
        } ?: amountValue
    }
    /**
     * The names ReceiptArgumentBinder and the detail's handlers give the receipt's values, joined
     * to the fields the binding shows: the deficiency note in the line under the status marks, the
     * store in the first row, then the receipt date, used date, amount, points, issuer, remarks,
     * used count and proviso rows; the status marks are hidden for a receipt not yet registered.
     */
    val receiptNo get() = receiptNumber
    /**
     * A LiveData of its own; unlike most names below, it aliases no other field.
     */
    @JvmField
    val memberId = MutableLiveData<String?>()
    val incompleteInfo get() = storeName
    val receiptImage get() = amount
    /**
     * fileName, receiptImage and amount all reach the same LiveData.
     */
    @JvmField
    val fileName = amount
    val receiptImageVisible get() = amountEnabled
    /**
     * Separate from every field above; receiptAddress returns this object.
     */
    @JvmField
    val receiptText = MutableLiveData<String?>()
    val receiptAddress get() = receiptText
    val receiptDateVisible get() = confirmed
    val usedDate get() = expirationDate
    val usedDateVisible get() = pointsEnabled
    val receiptAmount get() = pointBalance
    val pointAmount get() = pointsUsed
    val receiptIssuer get() = serviceName
    val however get() = companyName
    @JvmField
    val thumbnailFileNames = itemNames
    val evidenceImagesVisible get() = termsAccepted
    val usedCount get() = contactPhone
    val usedCountVisible get() = sendMailEnabled
    val userList get() = mailAddress
    val status get() = branchName
    val relationships get() = zipCode
    val receiptNotes get() = address
    val evidenceImageName get() = telephone
    val isNewData get() = submitEnabled
    /**
     * Delegates to formatJapaneseDate, so it expects the eight-digit form and returns null
     * otherwise.
     */
    fun getFormattedCardNumber(yyyymmdd: String?) = formatJapaneseDate(yyyymmdd)
    /**
     * Delegates to formatAmount, so non-numeric text is returned as given.
     */
    fun getFormattedPointNumber(amountValue: String?) = formatAmount(amountValue)

    /** Downloads a receipt image; same callbacks as PartsZallaVikApplyRegisterReceiptViewModel.receiptImageDownload. */
    fun receiptImageDownload(
        fileName: String,
        onResponse: (com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse) -> Unit,
        onError: (title: String?, message: String?, isFatal: Boolean, isBack: Boolean, isMaintenance: Boolean) -> Unit,
        onFailure: () -> Unit
    ) {
        // The response-type callback maps isCloseApp to isFatal and ERROR_MAINTENANCE to
        // isMaintenance. The next callback drops whatever it receives and reports nulls with every
        // flag false. Both onError routes pass false for isBack.
        httpRepository.ReceiptImageDownload(
            viewModelScope,
            fileName,
            onResponse,
            { type, title, message ->
                onError(title, message, type.isCloseApp, false,
                    type == com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse.ResponseType.ERROR_MAINTENANCE)
            },
            { onError(null, null, false, false, false) },
            { onFailure() }
        )
    }
}
