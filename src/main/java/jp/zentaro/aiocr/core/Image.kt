/*
 * Holds one optional Android bitmap and converts it to and from an OpenCV Mat. The bitmap comes
 * from a content URI, from an existing bitmap that can be rotated, or from a Mat passed to update,
 * which replaces it.
 */
package jp.zentaro.aiocr.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import org.opencv.android.Utils
import org.opencv.core.Mat

class Image {
    private var img: Bitmap? = null

    constructor()

    constructor(context: Context, path: Uri) {
        // Any exception from opening or decoding is swallowed by runCatching, which leaves img
        // null, so hasImage reports false.
        img = runCatching { context.contentResolver.openInputStream(path)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }

    constructor(bitmap: Bitmap, rotationDegree: Int) {
        img = bitmap
        // A nonzero degree turns the bitmap clockwise by that much, so analysis sees it upright.
        if (rotationDegree != 0) {
            val matrix = Matrix().apply { postRotate(rotationDegree.toFloat()) }
            img = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    fun createMat(): Mat {
        val mat = Mat()
        // With no bitmap, an empty Mat is returned.
        if (img != null) {
            Utils.bitmapToMat(img, mat)
        }
        return mat
    }

    val hasImage: Boolean
        get() = img != null

    val inputImage: Bitmap?
        get() = img

    fun update(mat: Mat) {
        val bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(mat, bmp)
        img = bmp
    }
}
