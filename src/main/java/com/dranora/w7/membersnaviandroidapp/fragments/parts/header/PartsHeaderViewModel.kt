/*
 * Holds the header state for PartsHeaderFragment and its binding: the four measured widths, the
 * flags that keep measurement passes from overlapping, the last login response, and the LiveData
 * the layout observes. The fragment clears otherAreaWidth and userNameWidth at the start of each
 * pass, writes widths through the updaters, and reads all four in refreshDummyArea. Login data
 * arrives through the fragment's updateHeader, which copies its fields into the LiveData below.
 * Several public fields are aliases of earlier LiveData objects, so a write through one is seen
 * through the other.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.header

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpRepository
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import javax.inject.Inject
import app.webview.WebPath

class PartsHeaderViewModel @Inject constructor(
    state: SavedStateHandle,
    val httpRepository: HttpRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository
) : ScreenViewModel() {
    /**
     * Last response passed to updateHeader; it is kept after logout, but the fragment's
     * getLoginResponse returns it only while loginState is true.
     */
    @JvmField var loginResponse: FourbsLoginResponseBase? = null
    var isMeasuring: Boolean = false // ダミー用ビューを計測中か
    var needsRemeasure: Boolean = false // 計測中に再計測が要求されたか
    var sanNameWidth: Int? = null  // txtDummySanNameの幅
    /**
     * Reset to null at the start of every measurement pass.
     */
    var otherAreaWidth: Int? = null
    var screenWidth: Int? = null  // dummyScreenの幅
    /**
     * Like otherAreaWidth, this is reset at each pass start, whereas sanNameWidth and screenWidth
     * are kept once set.
     */
    var userNameWidth: Int? = null

    var isFirstTime = true // setIsLogin()の初回呼び出し前か
    /**
     * Starts as false so the fragment's non-null reads of its value hold before the first
     * setIsLogin call.
     */
    var loginState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var resolPoint: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    var otherPoint: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    var cafeFlg: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    var name: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var healthFlg: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var displayPoint: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
    var receiptFlg: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var displayDefi: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
    var currentScreenPage: MutableLiveData<WebPath?> = MutableLiveData<WebPath?>().apply { value = null }

    /**
     * The header's argument store (PartsHeaderBinder) and binding read these. Where they name a
     * value held above, they are the same LiveData object.
     */
    @JvmField val userName: MutableLiveData<String> = name
    /**
     * Both displayText and userName alias name, so the name that updateHeader writes shows through
     * all three.
     */
    @JvmField val displayText: MutableLiveData<String> = name
    @JvmField val currentPoint: MutableLiveData<Int> = resolPoint
    @JvmField val maxPoint: MutableLiveData<Int> = otherPoint
    /**
     * Follows loginState directly, so it changes whenever setIsLogin writes.
     */
    @JvmField val resultFrameVisible: MutableLiveData<Boolean> = loginState
    @JvmField val otherPointVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    @JvmField val isEarnHealthPoint: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * An alias of isEarnHealthPoint, not of healthFlg.
     */
    @JvmField val dummySanAreaVisible: MutableLiveData<Boolean> = isEarnHealthPoint
    @JvmField val earnHealthPointImageId: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
    @JvmField val cafeOnlineVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val cafeOnlineImageId: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
}
