/*
 * Contract for recognizers that deliver a RecognitionResult through a callback.
 */
package jp.zentaro.aiocr.core

import android.content.Context

interface Recognizer {
    enum class Type {
        RECEIPT
    }

    fun process(context: Context, image: Image, callback: (it: RecognitionResult) -> Unit)
}
