/*
 * A singleton that loads the library "native_lib" and builds one Japanese text recognizer the
 * first time it is accessed. initialize stores the application context and options, and
 * getRecognizer refuses to work until that has happened. debug runs an ImageProcessor over an
 * image, passes the processed bitmap to the recognizer, logs timings and each element's box and
 * text, and hands the bitmap to the caller.
 */
package jp.zentaro.aiocr

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import barcode.Analyzer
import barcode.ElementList
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import java.util.Collections
import jp.zentaro.aiocr.core.Image
import jp.zentaro.aiocr.core.ImageProcessor
import jp.zentaro.aiocr.core.NativeLib
import jp.zentaro.aiocr.core.ReceiptRecognizer
import jp.zentaro.aiocr.core.Recognizer
import mlkit.japanese.text.JapaneseTextRecognitionModule

/**
 * OCRライブラリ本体。
 * 基本API
 */
@SuppressLint("StaticFieldLeak")
object AiOcr {
    private var context: Context? = null
    private var option: AiOcrOptions? = null

    private var preview: ActivityResultLauncher<Void>? = null

    /**
     * Initialization is judged only by option being set; context is not checked.
     */
    private val isInitialized: Boolean
        get() {
            return option != null
        }

    private var processor: ImageProcessor? = null

    internal val recognizer: Analyzer

    /**
     * Runs once, on first access to AiOcr, before any of its members are used.
     */
    init {
        NativeLib.loadLibrary("native_lib")

        recognizer = TextRecognition.getClient(JapaneseTextRecognitionModule(null))
    }

    fun debug(img: Image, callback: (Bitmap?) -> Unit) {
        // With no image, the callback gets null at once and no processing starts.
        if (!img.hasImage) return callback(null)

        val start = System.currentTimeMillis()
        Log.d("AiOcr", "Run in Background")
        // Each call replaces the stored processor with a new one for this image.
        processor = ImageProcessor(img)
        processor!!.process {
            val after = System.currentTimeMillis()
            Log.d("AiOcr", String.format("OpenCV: %d ms", after - start))

            // If processing yields no bitmap, the callback is never invoked.
            val i = it.inputImage ?: return@process

            val osc = System.currentTimeMillis()

            // The listeners only log; callback(i) below is called right after they are registered,
            // so the caller receives the processed bitmap, not recognition results.
            recognizer.analyze(InputImage.fromBitmap(i, 0))
                    .addOnSuccessListener {
                        val after = System.currentTimeMillis()
                        Log.d("AiOcr", String.format("Recoginize: %d ms", after - osc))

                        // Each item is cast to ElementList.ComplexElement, so any other item type
                        // throws ClassCastException; a missing box logs as 0, 0 and missing text
                        // logs as an empty string.
                        Collections.unmodifiableList(it.items).forEach { item ->
                            item as ElementList.ComplexElement
                            val rec = item.boundingBox
                            val text = item.displayValue ?: ""

                            Log.d("AiOcr", String.format("box: %d, %d,  text: %s",
                                    rec?.left ?: 0,
                                    rec?.top ?: 0,
                                    text))
                        }
                    }
                    .addOnFailureListener {
                        Log.d("AiOcr", it.message ?: "null")
                    }

            callback(i)
        }
    }

    /**
     * レシート用のRecognizerを返す。初期化前に呼ばれた場合はOcrExceptionを投げる
     */
    @Throws(OcrException::class)
    fun getRecognizer(type: Recognizer.Type): Recognizer {
        // The first check covers the uninitialized case; the second one only narrows option to a
        // non-null value.
        if (!isInitialized) throw OcrException("AiOcr should call initialize at first.", OcrException.NOT_INITIALIZED)

        val opt = option ?: throw OcrException("AiOcr Options is not initialized.", OcrException.NOT_INITIALIZED)

        // The type argument is not consulted; every call returns a new ReceiptRecognizer built
        // from the stored options.
        return ReceiptRecognizer(opt)
    }

    fun initialize(activity: AppCompatActivity, options: AiOcrOptions) {
        // Only the application context is stored, not the activity itself.
        context = activity.applicationContext
        option = options
    }

}
