// Stand-in for OpenCV's Android binding class org.opencv.core.Mat: a plain ARGB pixel buffer
// with only the members the OCR library calls. nativeObj is a handle that the stand-in of the
// native image filter (jp.zentaro.aiocr.core.NativeLib) turns back into the Mat.
package org.opencv.core;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Mat {
    /** CvType.CV_8UC4, the type Utils.bitmapToMat gives. */
    public static final int CV_8UC4 = 24;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, WeakReference<Mat>> HANDLES = new ConcurrentHashMap<>();

    public final long nativeObj;

    private int rows;
    private int cols;
    private int type;
    private int[] pixels;

    public Mat() {
        this(0, 0, 0);
    }

    public Mat(int rows, int cols, int type) {
        this.nativeObj = NEXT_HANDLE.getAndIncrement();
        create(rows, cols, type);
        HANDLES.values().removeIf(ref -> ref.get() == null);
        HANDLES.put(nativeObj, new WeakReference<>(this));
    }

    /** The Mat behind a nativeObj handle, or null once it is gone. */
    public static Mat fromNativeObj(long addr) {
        WeakReference<Mat> ref = HANDLES.get(addr);
        return ref == null ? null : ref.get();
    }

    public void create(int rows, int cols, int type) {
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        this.pixels = new int[rows * cols];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int type() {
        return type;
    }

    public void copyTo(Mat m) {
        m.create(rows, cols, type);
        System.arraycopy(pixels, 0, m.pixels, 0, pixels.length);
    }

    /** ARGB pixels, row by row (used by org.opencv.android.Utils). */
    public int[] pixels() {
        return pixels;
    }

    public void release() {
        HANDLES.remove(nativeObj);
        create(0, 0, type);
    }
}
