package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Placeholder for a floating action button whose icon is missing: its disc with its word, the content description. */
class WordFloatingActionButton(context: Context, attributeSet: AttributeSet?) : FloatingActionButton(context, attributeSet) {
    private val word = PlaceholderWord(this, 12f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        word.draw(canvas)
    }
}
