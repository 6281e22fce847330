/*
 * Recognizes receipt text in an Image and delivers a RecognitionResult through a callback. process
 * returns a result holding only the image when there is no bitmap; otherwise it can run
 * ImageProcessor first and continue from that processor's callback. innternalProcess runs the text
 * analyzer on the bitmap and turns every child of each returned element into ReceiptData. Each
 * configured receipt rule then validates that list into one PatchList, and the result is built
 * from its computed map. The callback fires later, from the analyzer's success or failure
 * listener.
 */
package jp.zentaro.aiocr.core

import com.google.mlkit.vision.text.TextRecognition

import android.content.Context
import android.util.Log

import barcode.Analyzer
import barcode.ElementList

import jp.zentaro.aiocr.AiOcrOptions
import jp.zentaro.aiocr.core.rule.receipt.ReceiptData
import jp.zentaro.aiocr.core.rule.receipt.ReceiptRule

import mlkit.japanese.text.JapaneseTextRecognitionModule

import com.google.mlkit.vision.common.InputImage

class ReceiptRecognizer(val options: AiOcrOptions) : Recognizer {

    private var imageProcessor: ImageProcessor? = null
    private val recognizer: Analyzer = TextRecognition.getClient(JapaneseTextRecognitionModule(null))

    override fun process(context: Context, image: Image, callback: (it: RecognitionResult) -> Unit) {
        val builder = RecognitionResult.Builder()
        if(!image.hasImage) {
            return callback(builder.image(image).build())
        } else {
            if (options.processImage) {
                Log.d("AiOcr", "Process Image")
                imageProcessor = ImageProcessor(image)
                // Recognition starts only when the ImageProcessor's callback fires, and it then
                // works on the processed image rather than the original.
                imageProcessor?.process {
                    innternalProcess(context, it, callback)
                }
            } else {
                innternalProcess(context, image, callback)
            }
        }
    }

    private fun innternalProcess(
        context: Context,
        image: Image,
        callback: (it: RecognitionResult) -> Unit
    ) {
        var builder = RecognitionResult.Builder()
        // A null bitmap skips analysis, and the callback gets a result holding only the image and
        // no data.
        image.inputImage?.let { bitmap ->
            recognizer.analyze(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener {
                    val list = mutableListOf<ReceiptData>()
                    it.items.forEach { element ->
                        element as ElementList.ComplexElement
                        element.children.forEach { item ->
                            Log.d("AiOcr", String.format("%s -> %s", item.textOrEmpty(), item.boundingBox.toString()))
                            list.add(ReceiptData.fromData(item.textOrEmpty(), item.boundingBox))
                        }
                    }
                    val datalist = ReceiptRule.PatchList()
                    // Patches from all rules are merged in rule order into one list before compute
                    // produces the data map.
                    options.receiptRules.forEach {
                        datalist.addAll(it.validate(list))
                    }
                    builder = builder.set(datalist.compute())
                    builder.image(image).build().apply {
                        options.onSave(this)
                        callback(this)
                    }
                }.addOnFailureListener { e ->
                    Log.d("AiOcr", e.message.toString())
                    callback(
                        builder
                            .error(e.message.toString(), RecognitionResult.RECOGNIZATION_ERROR)
                            .image(image)
                            .build()
                    )
                }
        } ?: callback(builder.image(image).build())
    }
}
