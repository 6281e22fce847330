/*
 * Holds an option set built through Builder or DefaultOptions: flag bits for OpenCV
 * auto-processing, a save callback and a list of receipt rules. Instances are not modified after
 * construction. addRule returns a new instance with the rule appended, and onSave only forwards
 * the result to the stored callback.
 */
package jp.zentaro.aiocr

import android.content.Context
import jp.zentaro.aiocr.core.RecognitionResult
import jp.zentaro.aiocr.core.rule.receipt.ReceiptRule

/**
 * モジュール利用時のオプション
 */
open class AiOcrOptions private constructor(private val _autoprocessWithOpenCv: Int,
                                            private val _onSave: (RecognitionResult) -> Unit,
                                            private val _receiptRule: List<ReceiptRule>) {
    companion object {
        val TAG = "AiOcr"

        // ビットフラグとして扱うため
        // 値が重複しないようにここの値は2のべき乗にする
        val AUTOPROCESS_OFF = 0b0
        val PROCESS_IMAGE = 0b1

        private val ALL = PROCESS_IMAGE
    }

    /**
     * Tests the PROCESS_IMAGE bit; for example, flags 0b1 give true and AUTOPROCESS_OFF (0b0)
     * gives false.
     */
    val processImage: Boolean
        get() = (_autoprocessWithOpenCv and PROCESS_IMAGE) > 0

    val receiptRules: List<ReceiptRule>
        get() = _receiptRule

    fun addRule(rule: ReceiptRule): AiOcrOptions {
        // Copies into a new ArrayList, so the current options' rule list is left unchanged.
        val l = ArrayList<ReceiptRule>(_receiptRule).apply { add(rule) }
        return AiOcrOptions(_autoprocessWithOpenCv, _onSave, l)
    }

    fun onSave(result: RecognitionResult) {
        _onSave(result)
    }

    /**
     * デフォルトのオプション
     */
    class DefaultOptions(context: Context) : AiOcrOptions(ALL, {}, ArrayList())

    /**
     * Starts with every flag on, a no-op callback and no rules, so build() with no setters called
     * gives the same values as DefaultOptions.
     */
    class Builder {
        private var _opencv = ALL
        private var _callback: (RecognitionResult) -> Unit = {}
        private var _receiptRule: List<ReceiptRule> = ArrayList()

        fun autoProcessWithOpenCV(value: Boolean): Builder {
            _opencv = if (value) PROCESS_IMAGE else AUTOPROCESS_OFF
            return this
        }

        fun onSave(callback: (RecognitionResult) -> Unit): Builder {
            _callback = callback
            return this
        }

        fun receiptRules(rules: List<ReceiptRule>): Builder {
            // The given list is stored as is, not copied.
            _receiptRule = rules
            return this
        }

        fun build() = AiOcrOptions(_opencv, _callback, _receiptRule)
    }
}
