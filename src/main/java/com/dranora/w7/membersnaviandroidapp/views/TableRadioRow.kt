/*
 * Table row with a radio button beside a header and a content text, inflated from its own layout.
 * Init reads the rowAndCheckBox attributes (4 header, 3 content, 2 top, 0 bottom, 1 checked) and
 * passes each through the matching setter. setTop and setBottom each rewrite one edge of the base
 * layout's padding and copy the other three, so their effects stack.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables

class TableRadioRow(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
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

    init {
        inflate(context, R.layout.view_table_radio_row, this)

        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.rowAndCheckBox, 0, 0)
        // A missing attribute assigns null here, which replaces any text the layout set.
        textHeader = typedArray.getText(4)
        textContent = typedArray.getText(3)
        setTop(typedArray.getBoolean(2, false))
        setBottom(typedArray.getBoolean(0, false))
        setChecked(typedArray.getBoolean(1, false))
    }

    /**
     * True sets the top padding equal to the base's start padding, and false sets it to 0.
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
     * True copies the start padding to the bottom edge. False uses the content text's start
     * margin, or 0 if its params carry no margins; with padding 16 and margin 8 the result is 16
     * or 8.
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

    fun setChecked(value: Boolean) {
        findViewById<AppCompatRadioButton>(R.id.radio_header).isChecked = value
    }

    fun setOnCheckedChangeListener(value: CompoundButton.OnCheckedChangeListener) {
        findViewById<AppCompatRadioButton>(R.id.radio_header).setOnCheckedChangeListener(value)
    }
}
