/*
 * Back button that inflates its layout into itself and keeps its label only in an inner text view.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables
import widget.ButtonBase

class BackButton(context: Context, attributeSet: AttributeSet?) : ButtonBase(context, attributeSet) {
    /**
     * No backing field: the label lives in R.id.textView, so inflate must run before any read or
     * write.
     */
    override var text: CharSequence?
        get() = findViewById<TextView>(R.id.textView).text
        set(value) {
            findViewById<TextView>(R.id.textView).text = value
        }

    init {
        inflate(context, R.layout.view_back_button, this)

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.button, 0, 0)
        // Index 0 of the button styleable supplies the label, and a missing attribute sets null.
        text = typedArray.getText(0)
    }
}
