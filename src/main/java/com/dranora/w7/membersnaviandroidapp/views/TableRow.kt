/*
 * Table row showing a header and a content text inside a base layout. Init reads rowAndCheckBox
 * attributes 4 and 3 for the texts, and 2 and 0 for the top and bottom flags. Each padding setter
 * keeps the current padding of the other edges.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables

class TableRow(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.view_table_row, this)

        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.rowAndCheckBox, 0, 0)
        // The ?.let skips absent attributes, so the layout's own text stays when the XML sets
        // none.
        typedArray.getText(4)?.let { textHeader = it }
        typedArray.getText(3)?.let { textContent = it }
        setTop(typedArray.getBoolean(2, false))
        setBottom(typedArray.getBoolean(0, false))
    }

    /**
     * Top padding becomes the start padding when true, and 0 when false.
     */
    fun setTop(value: Boolean) {
        val linearLayoutCompat = findViewById<LinearLayoutCompat>(R.id.base)
        linearLayoutCompat.setPadding(
            linearLayoutCompat.paddingLeft,
            if (value) linearLayoutCompat.paddingStart else 0,
            linearLayoutCompat.paddingRight,
            linearLayoutCompat.paddingBottom
        )
    }

    /**
     * Bottom padding is the start padding when true; otherwise it is the content text's start
     * margin, or 0 without margin params.
     */
    fun setBottom(value: Boolean) {
        val base = findViewById<LinearLayoutCompat>(R.id.base)
        base.setPadding(
            base.paddingLeft,
            base.paddingTop,
            base.paddingRight,
            if (value) {
                base.paddingStart
            } else {
                (base.findViewById<View>(R.id.text_content).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                    ?: 0
            }
        )
    }

    /**
     * These properties have no backing field, so init can use them even though they are declared
     * later.
     */
    var textHeader: CharSequence?
        get() = findViewById<AppCompatTextView>(R.id.text_header).text
        set(value) {
            findViewById<AppCompatTextView>(R.id.text_header).text = value
        }

    var textContent: CharSequence?
        get() = findViewById<AppCompatTextView>(R.id.text_content).text
        set(value) {
            findViewById<AppCompatTextView>(R.id.text_content).text = value
        }
}
