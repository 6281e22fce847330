/*
 * Large orange button that inflates its own layout and holds its label only in an inner text view.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables
import widget.ButtonBase

class OrangeLargeButton(context: Context, attributeSet: AttributeSet?) : ButtonBase(context, attributeSet) {
    /**
     * Each access looks up R.id.textView, so the inflate in init has to come before any use.
     */
    override var text: CharSequence?
        get() = findViewById<TextView>(R.id.textView).text
        set(value) {
            findViewById<TextView>(R.id.textView).text = value
        }

    init {
        inflate(context, R.layout.view_orange_large_button, this)

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.button, 0, 0)
        // Index 0 of the button styleable gives the label, and it is null if unset.
        text = typedArray.getText(0)
    }
}
