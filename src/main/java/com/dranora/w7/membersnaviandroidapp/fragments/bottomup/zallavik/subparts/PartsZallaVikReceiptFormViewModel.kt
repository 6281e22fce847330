/*
 * Holds fourteen observable values for a receipt form: eleven nullable strings and three nullable
 * Booleans, all starting as null. Each is a val, so the LiveData instance a binding observes is
 * never replaced, and only its value changes.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import androidx.lifecycle.MutableLiveData

import app.ui.base.ScreenViewModel

class PartsZallaVikReceiptFormViewModel : ScreenViewModel() {

    @JvmField
    val receiptNo = MutableLiveData<String?>(null)
    @JvmField
    val receiptDate = MutableLiveData<String?>(null)
    @JvmField
    val receiptName = MutableLiveData<String?>(null)
    /**
     * This is a nullable Boolean, so null means no state has been set yet, which is distinct from
     * false.
     */
    @JvmField
    val receiptChecked = MutableLiveData<Boolean?>(null)
    @JvmField
    val receiptAmount = MutableLiveData<String?>(null)
    @JvmField
    val receiptFlag = MutableLiveData<Boolean?>(null)
    @JvmField
    val receiptPostal = MutableLiveData<String?>(null)
    @JvmField
    val receiptAddress1 = MutableLiveData<String?>(null)
    @JvmField
    val receiptAddress2 = MutableLiveData<String?>(null)
    @JvmField
    val receiptCity = MutableLiveData<String?>(null)
    @JvmField
    val receiptPhone = MutableLiveData<String?>(null)
    @JvmField
    val receiptAgree = MutableLiveData<Boolean?>(null)
    @JvmField
    val receiptMemo = MutableLiveData<String?>(null)
    @JvmField
    val receiptStatus = MutableLiveData<String?>(null)

    init {
        MutableLiveData<Any?>().value = null
    }
}
