/*
 * Holds a fourbs login reply as raw strings and turns them into typed views: responseCode becomes
 * a ResponseType, loginFlg with receiptFlg and defiInfoFlg becomes a ReceiptFlgType, and healthFlg
 * becomes a HealthFlgType. Every derived property is a getter, so it is recomputed from the
 * current open vars on each read and reflects any later writes. createFromList and exportAsList
 * move the same seven fields to and from a positional string list. Because exportAsList writes
 * null as "", a null field read back by createFromList comes back as "".
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base

import android.content.Context

import com.dranora.w7.membersnaviandroidapp.R

abstract class FourbsLoginResponseBase(
    open var responseCode: String,
    open var name: String?,
    open var resolPoint: String?,
    open var infoFlg: String?,
    open var cafeFlg: String?,
    open var otherPoint: String?,
    open var healthFlg: String?,
    open var loginFlg: String?,
    open var receiptFlg: String?,
    open var defiInfoFlg: String?,
    open var title: String?,
    open var message: String?
) {

    /**
     * These cookie fields are neither constructor parameters nor part of the list conversion, so
     * they stay null until set directly.
     */
    open var cookieWsk: String? = null
    open var cookieWssk: String? = null
    open var cookieWpsk: String? = null


    /**
     * Only ERROR_CRITICAL sets isCloseApp, and responseType maps any unrecognized code to it, so
     * an unknown code also closes the app.
     */
    enum class ResponseType(val isCloseApp: Boolean) {
        /** ログイン成功*/
        SUCCESS(false),

        /** ユーザID/パスワード不一致*/
        NOTFOUND_USER_ID_OR_PASSWORD(false),

        /** ログインエラー*/
        ERROR_LOGIN(false),

        /** 重大なエラー*/
        ERROR_CRITICAL(true),

        /** メンテナンス中*/
        ERROR_MAINTENANCE(false)
    }

    /**
     * OFFLINE has no image and is hidden; both online types are visible, and defiInfoFlg tells
     * apart the normal image (false) and the error image (true).
     */
    enum class ReceiptFlgType(val imgResId: Int?, val visible: Boolean, val defiInfoFlg: Boolean?) {

        /**
         * オフラインレシート
         */
        OFFLINE(null, false, null),

        /**
         * オンラインレシート
         */
        ONLINE(R.drawable.mbr_receipt_myto, true, false),

        /**
         * オンラインエラーレシート
         */
        ONLINE_ERROR(R.drawable.mbr_receipt_myto_err, true, true);

        companion object {

            /**
             * @param[receiptFlg] レシート連携区分
             * @param[defInfoFlg] ディフペナ障害状態
             * @return レシートボタンタイプ
             */
            fun getReceiptFlgType(receiptFlg: String?, defInfoFlg: String?): ReceiptFlgType? {
                // Examples: ("0", anything) gives OFFLINE; ("2", "0") gives ONLINE; ("1", "5")
                // gives ONLINE_ERROR; ("1", null) gives null; a receiptFlg of null or "3" gives
                // null.
                return when (receiptFlg) {
                    //オフライン
                    "0" -> {
                        OFFLINE
                    }
                    //オンライン、オンライン(注記あり)
                    "1", "2" -> {
                        when (defInfoFlg) {
                            //正常
                            "0" -> {
                                ONLINE
                            }
                            //未設定
                            null -> null
                            //その他
                            else -> {
                                ONLINE_ERROR
                            }
                        }
                    }
                    else -> null
                }
            }
        }

    }

    /** 情報Flg*/
    val infoFlgBoolean: Boolean
        get() = infoFlg == "1"

    /** 名前*/
    val nameString: String
        get() = name ?: ""

    /** 解除ポイント*/
    val resolPointInt: Int
        get() = resolPoint?.let { if (it.isNotEmpty()) it.toInt() else 0 } ?: 0

    /** その他ポイント*/
    val otherPointInt: Int
        get() = otherPoint?.let { if (it.isNotEmpty()) it.toInt() else 0 } ?: 0

    /** カフェFlgBoolean*/
    val cafeFlgBoolean: Boolean
        get() = cafeFlg == "1"

    /** 表示可能フラグ
     * true::表示
     * false:非表示
     * null::表示しない
     */
    val cafeFlgVisible: Boolean?
        get() = receiptFlgType?.visible

    /** レシートFlg*/
    val receiptFlgType: ReceiptFlgType?
        get() = if (loginFlg == "0") {
            // The service flags are used only when loginFlg is exactly "0". Any other value, null
            // included, forces OFFLINE, which makes cafeFlgVisible false.
            ReceiptFlgType.getReceiptFlgType(receiptFlg, defiInfoFlg)
        } else {
            ReceiptFlgType.OFFLINE
        }

    /** ヘルスFlg*/
    val healthFlgType: HealthFlgType
        get() {
            return healthFlg?.let {
                // A value matches when it equals a serverStr, so "1" gives SHOW and "2" gives
                // SHOW_RELATIVE. NONE is reached only through the fallback, for null or unmatched
                // values such as "3".
                HealthFlgType.values().find { type -> it == type.serverStr }
            } ?: HealthFlgType.NONE
        }

    /** ヘルスポイントボタン表示可能フラグ
     * true::表示
     * false:非表示
     */
    val healthFlgVisible: Boolean
        get() = healthFlgType.visible

    /** レスポンスコード種別(不明なコードは重大なエラー)*/
    val responseType: ResponseType
        get() = when (responseCode) {
            "000000" -> ResponseType.SUCCESS
            "010001" -> ResponseType.NOTFOUND_USER_ID_OR_PASSWORD
            "010002" -> ResponseType.ERROR_LOGIN
            "010003" -> ResponseType.ERROR_CRITICAL
            "999999" -> ResponseType.ERROR_MAINTENANCE
            else -> ResponseType.ERROR_CRITICAL
        }


    /**
     * ヘルスポイントUI状態
     */
    enum class HealthFlgType(
        val msgResId: Int,
        val imgResId: Int?,
        val visible: Boolean,
        val serverStr: String?
    ) {

        /** ヘルスポイント非表示*/
        NONE(-1, null, false, null),

        /** ヘルスポイント表示*/
        SHOW(R.string.app_healthpoint, R.drawable.mbr_ico_healthpoint, true, "1"),

        /**
         * ヘルスポイント表示(サーバ値 2)
         */
        SHOW_RELATIVE(R.string.app_healthpoint_2, R.drawable.mbr_ico_healthpoint_2, true, "2");

        companion object {

            /**
             * @param[type] ヘルスFlg タイプ
             * @return メッセージ
             */
            fun getMessage(context: Context, type: HealthFlgType): String {
                // NONE's msgResId is -1, so it is never passed to getString and yields an empty
                // string instead.
                return if (type != NONE) {
                    context.getString(type.msgResId)
                } else {
                    ""
                }
            }
        }
    }


    companion object {

        /**
         * リストから[FourbsLoginResponseBase]へ設定
         *
         * @param data リスト型
         */
        fun <T: FourbsLoginResponseBase> createFromList(fourbsLoginResponseBase: T, data: List<String>) {
            // Positions 0 to 6 must match the order exportAsList writes. A shorter list leaves the
            // missing positions null, and responseCode, title, message, receiptFlg and defiInfoFlg
            // are left unchanged.
            fourbsLoginResponseBase.name = data.getOrNull(0)
            fourbsLoginResponseBase.resolPoint = data.getOrNull(1)
            fourbsLoginResponseBase.infoFlg = data.getOrNull(2)
            fourbsLoginResponseBase.cafeFlg = data.getOrNull(3)
            fourbsLoginResponseBase.otherPoint = data.getOrNull(4)
            fourbsLoginResponseBase.healthFlg = data.getOrNull(5)
            fourbsLoginResponseBase.loginFlg = data.getOrNull(6)
        }

        /**
         * [FourbsLoginResponseBase]をリスト変換
         * 成功以外は空リスト
         *
         * @return リスト
         */
        fun exportAsList(fourbsLoginResponseBase: FourbsLoginResponseBase): List<String> {
            // Only SUCCESS exports data. Unknown codes map to ERROR_CRITICAL and so also give an
            // empty list.
            return if (fourbsLoginResponseBase.responseType == ResponseType.SUCCESS) {
                arrayOf(
                    fourbsLoginResponseBase.name ?: "",
                    fourbsLoginResponseBase.resolPoint ?: "",
                    fourbsLoginResponseBase.infoFlg ?: "",
                    fourbsLoginResponseBase.cafeFlg ?: "",
                    fourbsLoginResponseBase.otherPoint ?: "",
                    fourbsLoginResponseBase.healthFlg ?: "",
                    fourbsLoginResponseBase.loginFlg ?: ""
                ).toList()
            } else {
                // Because it is empty, passing this result back to createFromList sets all seven
                // fields to null.
                listOf()
            }
        }
    }
}
