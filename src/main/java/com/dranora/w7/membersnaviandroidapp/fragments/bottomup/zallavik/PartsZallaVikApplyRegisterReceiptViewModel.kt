/*
 * Holds the receipt registration form as LiveData, exposes extra names for some of those fields,
 * keeps a process-wide registration flag and downloads a receipt image. The form fields are
 * separate LiveData objects that start with no value, and itemNames holds five more of them. The
 * getters below return those same objects, so a fragment writing through memberId changes
 * receiptNumber. The download passes viewModelScope and the caller's callbacks to HttpRepository,
 * adapting the repository's typed error into onError's flags.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

open class PartsZallaVikApplyRegisterReceiptViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    /**
     * Also returned by receiptNumberErrors, so both names reach one LiveData.
     */
    val receiptDate = MutableLiveData<String?>()
    val receiptNumber = MutableLiveData<String?>()
    val storeName = MutableLiveData<String?>()
    val amount = MutableLiveData<String?>()
    val amountEnabled = MutableLiveData<Boolean?>()
    val memberName = MutableLiveData<String?>()
    val cardNumber = MutableLiveData<String?>()
    val confirmed = MutableLiveData<Boolean?>()
    val expirationDate = MutableLiveData<String?>()
    val pointsEnabled = MutableLiveData<Boolean?>()
    val pointBalance = MutableLiveData<String?>()
    val pointsUsed = MutableLiveData<String?>()
    val serviceName = MutableLiveData<String?>()
    val remarks = MutableLiveData<String?>()
    /**
     * Five slots fixed at construction; evidenceFileNames returns this same array, so an index
     * past 4 throws.
     */
    val itemNames = Array(5) { MutableLiveData<String?>() }
    val termsAccepted = MutableLiveData<Boolean?>()
    val contactPhone = MutableLiveData<String?>()
    val sendMailEnabled = MutableLiveData<Boolean?>()
    val mailAddress = MutableLiveData<String?>()
    val companyName = MutableLiveData<String?>()
    val branchName = MutableLiveData<String?>()
    val zipCode = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val telephone = MutableLiveData<String?>()
    /**
     * A plain list, not LiveData: changes notify no observer, and uploadFileNames hands out this
     * same mutable list.
     */
    val selectedItems = mutableListOf<String>()

    /**
     * The names ReceiptRegisterFragment gives the receipt's values, joined to the fields that
     * ZallaVikReceiptBinder fills from the arguments and the binding shows.
     */
    val memberId get() = receiptNumber
    val receiptImage get() = amount
    val hasReceiptImage get() = amountEnabled
    val rcptDateEnabled get() = confirmed
    val usedDate get() = expirationDate
    val receiptAmount get() = pointBalance
    val pointAmount get() = pointsUsed
    val issuer get() = serviceName
    val however get() = remarks
    val evidenceFileNames get() = itemNames
    val evidenceEnabled get() = termsAccepted
    val usedCountEnabled get() = sendMailEnabled
    val userList get() = mailAddress
    val status get() = branchName
    val memberRelationships get() = zipCode
    val evidenceLabel get() = telephone
    val receiptNumberErrors get() = receiptDate
    val uploadFileNames get() = selectedItems

    /**
     * Lives on the class, not the instance, so every instance, including ones created later, sees
     * the same flag until something resets it.
     */
    companion object {
        var registrationInProgress = false
        /**
         * Another name for registrationInProgress: reading or writing it touches the same backing
         * field.
         */
        var ocrInitialized
            get() = registrationInProgress
            set(value) { registrationInProgress = value }
    }

    /**
     * レシート画像をサーバから取得する。
     *
     * onError gets the response's title and message; isFatal follows the response type's
     * isCloseApp and isMaintenance marks ERROR_MAINTENANCE. An HTTP error comes with no title or
     * message, and a network failure calls onFailure.
     */
    fun receiptImageDownload(
        fileName: String,
        onResponse: (ReceiptImageDownloadPhpResponse) -> Unit,
        onError: (title: String?, message: String?, isFatal: Boolean, isBack: Boolean, isMaintenance: Boolean) -> Unit,
        onFailure: () -> Unit
    ) {
        // viewModelScope is cancelled when this ViewModel is cleared, so work the repository
        // starts in it stops then. Both onError routes pass false for isBack.
        httpRepository.ReceiptImageDownload(
            viewModelScope,
            fileName,
            onResponse,
            { type: ReceiptImageDownloadPhpResponse.ResponseType, title: String?, message: String? ->
                onError(title, message, type.isCloseApp, false,
                    type == ReceiptImageDownloadPhpResponse.ResponseType.ERROR_MAINTENANCE)
            },
            { onError(null, null, false, false, false) },
            { onFailure() }
        )
    }
}
