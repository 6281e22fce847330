/*
 * Check box row that inflates a layout holding an AppCompatCheckBox and a border view. From the
 * rowAndCheckBox attributes it applies index 3 as the label, index 1 as the checked state and
 * index 2 as the top flag. The label is read from and written to the check box itself.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.dranora.w7.membersnaviandroidapp.R
import shape.ViewStyleables

class CustomCheckBox(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    var text: CharSequence?
        get() = findViewById<TextView>(R.id.check_box).text
        set(value) {
            findViewById<TextView>(R.id.check_box).text = value
        }

    init {
        inflate(context, R.layout.view_custom_check_box, this)

        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, ViewStyleables.rowAndCheckBox, 0, 0)
        text = typedArray.getText(3)
        setChecked(typedArray.getBoolean(1, false))
        setTop(typedArray.getBoolean(2, false))
    }

    fun setChecked(value: Boolean) {
        findViewById<AppCompatCheckBox>(R.id.check_box).isChecked = value
    }

    /**
     * True removes the border with GONE so it takes no space, and false shows it.
     */
    fun setTop(value: Boolean) {
        findViewById<View>(R.id.border).visibility = if (value) View.GONE else View.VISIBLE
    }
}
