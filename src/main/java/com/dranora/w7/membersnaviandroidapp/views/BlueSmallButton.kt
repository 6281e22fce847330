/*
 * Small blue button that inflates its own layout and stores its label only in an inner text view.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables
import widget.ButtonBase

class BlueSmallButton(context: Context, attributeSet: AttributeSet?) : ButtonBase(context, attributeSet) {
    /**
     * There is no backing field; every access looks up R.id.textView, which exists only after
     * inflate.
     */
    override var text: CharSequence?
        get() = findViewById<TextView>(R.id.textView).text
        set(value) {
            findViewById<TextView>(R.id.textView).text = value
        }

    init {
        inflate(context, R.layout.view_blue_small_button, this)

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.button, 0, 0)
        // Attribute index 0 of the button styleable becomes the label, and an absent attribute
        // gives null.
        text = typedArray.getText(0)
    }
}
