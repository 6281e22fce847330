package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dranora.w7.membersnaviandroidapp.R

/**
 * Placeholder for an image button whose art is missing: its shape (background or image) with its word, the
 * content description, in the middle. It is at least as large as the word needs.
 */
class WordImageView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {
    private val word = PlaceholderWord(this, 14f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        word.draw(canvas)
    }
}

/** Draws a view's content description in the middle of the view and makes the view at least as large as the word. */
class PlaceholderWord(private val view: View, textSizeSp: Float) {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(view.context, R.color.ui_button_text)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, view.resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, view.resources.displayMetrics)
        view.minimumWidth = (paint.measureText(view.contentDescription?.toString() ?: "") + 2 * padding).toInt()
        view.minimumHeight = (paint.fontSpacing + 2 * padding).toInt()
    }

    fun draw(canvas: Canvas) {
        val text = view.contentDescription ?: return
        canvas.drawText(text, 0, text.length, view.width / 2f, (view.height - paint.ascent() - paint.descent()) / 2f, paint)
    }
}
