/*
 * Runs native processing over an Image and writes the result back. process stores the callback,
 * builds an input Mat and an output Mat of the same size and type, and passes their native handles
 * to NativeLib. callbackFromJni must run only after that, because it reads the lateinit output and
 * callback, copies output into the image and invokes the callback.
 */
package jp.zentaro.aiocr.core

import android.util.Log

import androidx.annotation.Keep

import org.opencv.core.Mat

class ImageProcessor(private val image: Image) {
    private lateinit var callback: (it: Image) -> Unit
    private lateinit var img: Mat
    private lateinit var output: Mat

    fun process(callback: (it: Image) -> Unit) {
        this.callback = callback
        img = image.createMat()
        Log.d("AiOcr", String.format("Image: row -> %d, col -> %d", img.rows(), img.cols()))
        output = Mat(img.rows(), img.cols(), img.type())
        process(img.nativeObj, output.nativeObj)
    }

    @Keep
    private fun process(inputImage: Long, outputImage: Long) = NativeLib.process(this, inputImage, outputImage)

    fun callbackFromJni() {
        Log.d("AiOcr", "Call From JNI")
        image.update(output)
        callback(image)
    }

    fun result(): Image {
        return image
    }
}
