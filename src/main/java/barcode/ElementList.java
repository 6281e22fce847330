package barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat list of detected elements; constructors only add to it and never remove from it.
 */
public class ElementList {
    public final List<Element> items = new ArrayList();

    public static class ComplexElement extends Element {
        public final List<ListElement> children;

        public ComplexElement(String str, Rect rect, List<Point> list, String str2, Matrix matrix, List<ListElement> children) {
            super(str, rect, list, str2, matrix);
            this.children = children;
        }
    }

    public static class ListElement extends Element {
        public final List<BasicElement> children;

        public ListElement(String str, Rect rect, List<Point> list, String str2, Matrix matrix, List<BasicElement> children) {
            super(str, rect, list, str2, matrix);
            this.children = children;
        }

        /**
         * Returns the empty string in place of a null display value, so callers need no null
         * check.
         */
        public String textOrEmpty() {
            String str = this.displayValue;
            return str == null ? "" : str;
        }
    }

    public ElementList(String str, List<Element> list) {
        this.items.addAll(list);
    }

    public static class BasicElement extends Element {
        public BasicElement(String str, Rect rect, List<Point> list, String str2, Matrix matrix) {
            super(str, rect, list, str2, matrix);
        }
    }

    public static class Element {
        public final Rect boundingBox;
        public final String displayValue;
        public final String format;

        public Element(String str, Rect rect, List<Point> list, String str2, Matrix matrix) {
            this.displayValue = str;
            // Copies the rectangle so that mapping it never changes the caller's Rect.
            Rect rect2 = new Rect(rect);
            // With a null matrix, the box and points keep the coordinates they were given.
            if (matrix != null) {
                RectF rectF = new RectF(rect2);
                matrix.mapRect(rectF);
                // The int casts truncate toward zero; for example, a mapped left of 10.7 becomes
                // 10 and -0.4 becomes 0.
                rect2.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            }
            this.boundingBox = rect2;
            int size = list.size();
            Point[] pointArr = new Point[size];
            // Each Point is copied, so the set() calls below never touch the caller's list.
            for (int i = 0; i < list.size(); i++) {
                pointArr[i] = new Point(list.get(i));
            }
            if (matrix != null) {
                // Interleaved x,y layout: point i sits at indices 2i and 2i+1, so 3 points take 6
                // floats.
                float[] fArr = new float[(size + size)];
                for (int i2 = 0; i2 < size; i2++) {
                    int i3 = i2 + i2;
                    fArr[i3] = (float) pointArr[i2].x;
                    fArr[i3 + 1] = (float) pointArr[i2].y;
                }
                matrix.mapPoints(fArr);
                for (int i4 = 0; i4 < size; i4++) {
                    int i5 = i4 + i4;
                    pointArr[i4].set((int) fArr[i5], (int) fArr[i5 + 1]);
                }
            }
            this.format = str2;
        }
    }
}
