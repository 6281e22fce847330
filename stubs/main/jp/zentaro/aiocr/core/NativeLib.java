// Stand-in for the OCR library's native image filter libnative_lib.so (JNI
// Java_jp_zentaro_aiocr_core_ImageProcessor_process): a plain pass-through that copies the input
// Mat into the output Mat and calls back ImageProcessor.callbackFromJni(), as the native code does.
package jp.zentaro.aiocr.core;

import org.opencv.core.Mat;

public final class NativeLib {
    private NativeLib() {
    }

    /** Stands in for System.loadLibrary of the native filter: nothing to load. */
    public static void loadLibrary(String name) {
    }

    public static void process(ImageProcessor processor, long inputImage, long outputImage) {
        Mat input = Mat.fromNativeObj(inputImage);
        Mat output = Mat.fromNativeObj(outputImage);
        if (input != null && output != null) {
            input.copyTo(output);
        }
        processor.callbackFromJni();
    }
}
