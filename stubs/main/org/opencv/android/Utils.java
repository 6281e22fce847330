// Stand-in for OpenCV's Android binding class org.opencv.android.Utils: copies the pixels of a
// Bitmap into the stand-in Mat and back, unchanged.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        mat.create(height, width, Mat.CV_8UC4);
        bmp.getPixels(mat.pixels(), 0, width, 0, 0, width, height);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        if (mat.cols() != bmp.getWidth() || mat.rows() != bmp.getHeight()) {
            throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        }
        bmp.setPixels(mat.pixels(), 0, mat.cols(), 0, 0, mat.cols(), mat.rows());
    }
}
