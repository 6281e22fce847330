package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository

open class PartsZallaVikApplyRegisterReceiptViewModel(
    savedStateHandle: SavedStateHandle,
    private val httpRepository: HttpRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
) : BaseViewModel(sharedPreferenceRepository) {

    override fun getSharedPreferences() = sharedPreferenceRepository
    /**
     * All fields start with no value, so observers see null until each is set.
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
     * Five item slots, each its own LiveData, so each one can be bound and observed separately.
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
    val selectedItems = mutableListOf<String>()

    /**
     * The flag lives in the companion, so every instance shares one value; it outlives any single
     * ViewModel and keeps that value until reassigned or the process ends.
     */
    companion object {
        var registrationInProgress = false
    }
}
