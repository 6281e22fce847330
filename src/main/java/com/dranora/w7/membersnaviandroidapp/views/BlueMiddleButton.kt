/*
 * Medium blue button that inflates its own layout and keeps its label only in an inner text view.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables
import widget.ButtonBase

class BlueMiddleButton(context: Context, attributeSet: AttributeSet?) : ButtonBase(context, attributeSet) {
    /**
     * Reads and writes go straight to R.id.textView, so they rely on the inflate in init having
     * run first.
     */
    override var text: CharSequence?
        get() = findViewById<TextView>(R.id.textView).text
        set(value) {
            findViewById<TextView>(R.id.textView).text = value
        }

    init {
        inflate(context, R.layout.view_blue_middle_button, this)

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.button, 0, 0)
        // The label comes from index 0 of the button styleable, and it is null when the XML gives
        // none.
        text = typedArray.getText(0)
    }
}
