/*
 * An exception that carries a numeric code, such as the companion constants, alongside its
 * message; message is never null and falls back to an empty string.
 */
package jp.zentaro.aiocr

class OcrException : Exception {

    companion object {
        /** AiOcrが初期化されずに呼び出された場合を表す値*/
        val NOT_INITIALIZED = 1001

        /** JSONのパース失敗を表す値*/
        val JSON_PARSE_FAILED = 1002
    }

    private val _code: Int

    val code: Int
        get() = _code

    override val message: String
        get() = super.message ?: ""

    constructor(message: String, code: Int) : super(message) {
        _code = code
    }
}
