/*
 * Button showing a label plus one status mark, chosen from six inflated text views keyed by the
 * strings "1" to "6". The state property both selects and reports the visible mark by collapsing
 * the other marks to zero height. Init sets state from attribute index 0 and the label from index
 * 1.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables
import widget.ButtonBase

class ReceiptButton(context: Context, attributeSet: AttributeSet?) :
    ButtonBase(context, attributeSet) {
    /**
     * Maps each state key to its mark view, and is filled in init after inflate.
     */
    val marks: Map<String, AppCompatTextView>

    override var text: CharSequence?
        get() = findViewById<TextView>(R.id.textView).text
        set(value) {
            findViewById<TextView>(R.id.textView).text = value
        }

    // The current state is the key of the only mark that is not collapsed
    var state: String?
        get() = marks.entries.find { it.value.layoutParams.height != 0 }?.key
        set(value) {
            // Any value that is not a key, null included, collapses every mark, so the getter then
            // returns null; for example, "3" expands only mark_approved to WRAP_CONTENT.
            for (i in marks) {
                val markLayoutParams = i.value.layoutParams
                markLayoutParams.height = if (i.key == value) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                i.value.layoutParams = markLayoutParams
            }
        }

    init {
        inflate(context, R.layout.view_receipt_button, this)
        marks = mapOf(
            "1" to findViewById<AppCompatTextView>(R.id.mark_applying),
            "2" to findViewById<AppCompatTextView>(R.id.mark_reapplying),
            "3" to findViewById<AppCompatTextView>(R.id.mark_approved),
            "4" to findViewById<AppCompatTextView>(R.id.mark_send_back),
            "5" to findViewById<AppCompatTextView>(R.id.mark_canceled_web),
            "6" to findViewById<AppCompatTextView>(R.id.mark_canceled_rep)
        )

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.receiptButton, 0, 0)
        text = typedArray.getText(1)
        val keyByte = typedArray.getText(0)?.toString()
        state = keyByte
    }
}
