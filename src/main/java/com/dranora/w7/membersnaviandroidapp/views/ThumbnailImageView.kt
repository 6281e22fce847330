/*
 * Square thumbnail that stacks a placeholder image and a bitmap image from its layout. It switches
 * which one is visible as the bitmap property changes. Setting a click listener also restyles the
 * placeholder, so the placeholder's look depends on whether a listener is attached.
 */
package com.dranora.w7.membersnaviandroidapp.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dranora.w7.membersnaviandroidapp.R

class ThumbnailImageView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private val defaultImage: AppCompatImageView
    private val bitmapImage: AppCompatImageView

    init {
        inflate(context, R.layout.view_thumbnail_image_view, this)
        defaultImage = findViewById(R.id.img_default)
        bitmapImage = findViewById(R.id.img_bitmap)
    }

    /**
     * A non-null value shows the bitmap and hides the placeholder. Null shows the placeholder
     * again but only hides the old bitmap, which stays in the image view.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            if (value != null) {
                defaultImage.visibility = View.INVISIBLE
                bitmapImage.setImageBitmap(value)
                bitmapImage.visibility = View.VISIBLE
            } else {
                defaultImage.visibility = View.VISIBLE
                bitmapImage.visibility = View.INVISIBLE
            }
        }

    val hasImage: Boolean
        get() = bitmap != null

    // Uses the width spec for both dimensions to keep the view square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Chooses one of two drawables and scale types depending on whether a listener is given:
     * CENTER for non-null and FIT_CENTER for null.
     */
    override fun setOnClickListener(value: OnClickListener?) {
        defaultImage.apply {
            setImageDrawable(ContextCompat.getDrawable(context, if (value != null) 2131165343 else 2131165377))
            scaleType = if (value != null) ImageView.ScaleType.CENTER else ImageView.ScaleType.FIT_CENTER
        }
        super.setOnClickListener(value)
    }
}
