/*
 * Section header that inflates its layout and shows a text label with an optional required mark.
 * Both come from the indexHeader attributes: index 1 gives the text and index 0 the required flag.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables

class IndexHeader(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    var text: CharSequence?
        get() = findViewById<TextView>(R.id.textView).text
        set(value) {
            findViewById<TextView>(R.id.textView).text = value
        }

    init {
        inflate(context, R.layout.view_index_header, this)

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.indexHeader, 0, 0)
        text = typedArray.getText(1)
        setRequired(typedArray.getBoolean(0, false))
    }

    /**
     * True shows the mark, and false uses GONE so the mark takes no space.
     */
    fun setRequired(value: Boolean) {
        findViewById<View>(R.id.mark_required).visibility = if (value) View.VISIBLE else View.GONE
    }
}
