package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

/**
 * All fields are val, so bound views always observe these same instances. Each starts null, and
 * the Boolean fields are null, not false, until set.
 */
class PartsZallaVikReceiptFormViewModel : ScreenViewModel() {

    val receiptNo = MutableLiveData<String?>(null)
    val receiptDate = MutableLiveData<String?>(null)
    val receiptName = MutableLiveData<String?>(null)
    val receiptChecked = MutableLiveData<Boolean?>(null)
    val receiptAmount = MutableLiveData<String?>(null)
    val receiptFlag = MutableLiveData<Boolean?>(null)
    val receiptPostal = MutableLiveData<String?>(null)
    val receiptAddress1 = MutableLiveData<String?>(null)
    val receiptAddress2 = MutableLiveData<String?>(null)
    val receiptCity = MutableLiveData<String?>(null)
    val receiptPhone = MutableLiveData<String?>(null)
    val receiptAgree = MutableLiveData<Boolean?>(null)
    val receiptMemo = MutableLiveData<String?>(null)
    val receiptStatus = MutableLiveData<String?>(null)

    init {
        MutableLiveData<Any?>().value = null
    }
}
