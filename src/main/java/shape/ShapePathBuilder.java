/*
 * Builds the outline Path of a rectangle whose corners and edges are shaped by pluggable
 * treatments. buildPath first places all four corners clockwise from the top right, building each
 * corner's local path and moving it to its rectangle corner with a translate-and-rotate matrix. A
 * second pass joins each corner to the next with a line, the corner path, and an edge treatment
 * sized to the gap. Edges that overlap a neighbouring corner are drawn into a separate path that
 * is unioned in at the end. All scratch state lives in fields, so one instance must not build two
 * paths at once.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import i2.CornerTreatment;

import java.util.ArrayList;
import java.util.BitSet;

public class ShapePathBuilder {
    /**
     * Local corner paths indexed 0 top right, 1 bottom right, 2 bottom left, 3 top left; each
     * buildPath call rebuilds them.
     */
    public final ShapePath[] cornerPaths;
    /**
     * Places each local corner path at its rectangle corner, rotated by (index + 1) × 90 degrees.
     */
    public final Matrix[] cornerTransforms;
    /**
     * Holds the placed edge for the overlap test in hasVisibleIntersection.
     */
    public final Path cornerPath;
    /**
     * Places an edge's local path at the end point of the corner it follows, with that corner's
     * rotation.
     */
    public final Matrix[] edgeTransforms;
    public final PointF tmpPoint;
    /**
     * Collects the edges that overlap a corner; closed and unioned into the result at the end.
     */
    public final Path edgePath;
    /**
     * The bounds rectangle, rebuilt on each call.
     */
    public final Path clipPath;
    public final ShapePath tmpShapePath;
    /**
     * Two-point buffers reused when mapping points through the matrices, so the loops allocate no
     * arrays.
     */
    public final float[] tmpPoints;
    public final float[] tmpPoints2;
    /**
     * Scratch used only by hasVisibleIntersection.
     */
    public final Path scratchPath;
    /**
     * When false, each edge is appended straight to the output path with no overlap test.
     */
    public boolean clipEnabled;

    public interface ShapeCallback {
    }

    public static class InstanceHolder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    public ShapePathBuilder() {
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.tmpPoint = new PointF();
        this.edgePath = new Path();
        this.clipPath = new Path();
        this.tmpShapePath = new ShapePath();
        this.tmpPoints = new float[2];
        this.tmpPoints2 = new float[2];
        this.cornerPath = new Path();
        this.scratchPath = new Path();
        this.clipEnabled = true;
        // Each slot gets its own objects; buildPath resets them rather than replacing them.
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    public void buildPath(
        ShapeAppearance shapeAppearance,
        float verticalOffset,
        RectF bounds,
        ShapeCallback shapeCallback,
        Path path) {
        // Output and scratch paths are rewound, so any earlier content of path is discarded.
        path.rewind();
        this.edgePath.rewind();
        this.clipPath.rewind();
        this.clipPath.addRect(bounds, Path.Direction.CW);

        // All four corners are placed before any edge, because each edge needs the next corner's
        // start point as well as its own corner's end.
        for (int i = 0; i < 4; i++) {
            CornerSize cornerSize;
            switch (i) {
                case 1 -> cornerSize = shapeAppearance.bottomRightCornerSize;
                case 2 -> cornerSize = shapeAppearance.bottomLeftCornerSize;
                case 3 -> cornerSize = shapeAppearance.topLeftCornerSize;
                default -> cornerSize = shapeAppearance.topRightCornerSize;
            }

            CornerTreatment cornerTreatment;
            switch (i) {
                case 1 -> cornerTreatment = shapeAppearance.bottomRightCorner;
                case 2 -> cornerTreatment = shapeAppearance.bottomLeftCorner;
                case 3 -> cornerTreatment = shapeAppearance.topLeftCorner;
                default -> cornerTreatment = shapeAppearance.topRightCorner;
            }

            ShapePath shapePath = this.cornerPaths[i];
            // Each corner treatment draws in local space with a 90-degree sweep, sized by the
            // corner size resolved against the bounds.
            cornerTreatment.buildCornerPath(shapePath, 90.0F, verticalOffset, cornerSize.getSize(bounds));
            // Index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 360 degrees.
            float fromAngle = (i + 1) * 90;
            this.cornerTransforms[i].reset();
            float x;
            float y;
            switch (i) {
                case 1 -> {
                    x = bounds.right;
                    y = bounds.bottom;
                }
                case 2 -> {
                    x = bounds.left;
                    y = bounds.bottom;
                }
                case 3 -> {
                    x = bounds.left;
                    y = bounds.top;
                }
                default -> {
                    x = bounds.right;
                    y = bounds.top;
                }
            }

            this.tmpPoint.set(x, y);
            // Translate then preRotate means local points are rotated first and then moved to the
            // corner, for example top right lands at (right, top).
            this.cornerTransforms[i].setTranslate(this.tmpPoint.x, this.tmpPoint.y);
            this.cornerTransforms[i].preRotate(fromAngle);
            // Maps the corner's end point into rectangle coordinates; the edge frame starts there,
            // so each edge begins where its corner ends.
            this.tmpPoints[0] = this.cornerPaths[i].endX;
            this.tmpPoints[1] = this.cornerPaths[i].endY;
            this.cornerTransforms[i].mapPoints(this.tmpPoints);
            this.edgeTransforms[i].reset();
            this.edgeTransforms[i].setTranslate(this.tmpPoints[0], this.tmpPoints[1]);
            this.edgeTransforms[i].preRotate(fromAngle);
        }

        // For each corner in turn: reach its start point, draw the corner, then draw the edge
        // toward the next corner.
        for (int i = 0; i < 4; i++) {
            this.tmpPoints[0] = this.cornerPaths[i].startX;
            this.tmpPoints[1] = this.cornerPaths[i].startY;
            this.cornerTransforms[i].mapPoints(this.tmpPoints);
            // The first corner's start opens the contour; later corners are joined by a straight
            // line from where the previous edge ended.
            if (i == 0) {
                path.moveTo(this.tmpPoints[0], this.tmpPoints[1]);
            } else {
                path.lineTo(this.tmpPoints[0], this.tmpPoints[1]);
            }

            this.cornerPaths[i].applyToPath(this.cornerTransforms[i], path);
            if (shapeCallback != null) {
                // record the corner's shadow operations on the owning drawable
                ShapePath cornerShapePath = this.cornerPaths[i];
                Matrix cornerTransform = this.cornerTransforms[i];
                ShapePathDrawable.PathCallback callback = (ShapePathDrawable.PathCallback) shapeCallback;
                BitSet shadowOpFlags = callback.drawable.shadowOpFlags;
                // Clears bit i for this corner; edge flags use bits 4 to 7 below.
                shadowOpFlags.set(i, false);
                ShapePath.ShadowOperation[] cornerShadowOperations = callback.drawable.cornerShadowOperations;
                cornerShapePath.addConnectingShadow(cornerShapePath.endShadowAngle);
                // Matrix and operation list are copied because this builder reuses both on its
                // next call.
                Matrix transformCopy = new Matrix(cornerTransform);
                ArrayList operations = new ArrayList<>(cornerShapePath.shadowOperations);
                cornerShadowOperations[i] = new PathShadowOperation(cornerShapePath, operations, transformCopy);
            }

            // Wraps so the top-left corner (3) connects back to the top right (0).
            int nextCornerIndex = (i + 1) % 4;
            this.tmpPoints[0] = this.cornerPaths[i].endX;
            this.tmpPoints[1] = this.cornerPaths[i].endY;
            this.cornerTransforms[i].mapPoints(this.tmpPoints);
            this.tmpPoints2[0] = this.cornerPaths[nextCornerIndex].startX;
            this.tmpPoints2[1] = this.cornerPaths[nextCornerIndex].startY;
            this.cornerTransforms[nextCornerIndex].mapPoints(this.tmpPoints2);
            // Edge length is the straight distance from this corner's end to the next corner's
            // start, less 0.001 and floored at 0. Example: end (100, 8) and next start (100, 92)
            // give 84 − 0.001 = 83.999.
            float arcLength = Math.max(
                (float) Math.hypot(
                    this.tmpPoints[0] - this.tmpPoints2[0],
                    this.tmpPoints[1] - this.tmpPoints2[1]
                ) - 0.001F,
                0.0F
            );
            this.tmpPoints[0] = this.cornerPaths[i].endX;
            this.tmpPoints[1] = this.cornerPaths[i].endY;
            this.cornerTransforms[i].mapPoints(this.tmpPoints);
            float distanceToCenter;
            // Edges 0 and 2 run vertically, so the distance is measured in y from the bounds
            // centre; edges 1 and 3 use x. Example: centerY 50 and end y 8 give 42.
            if (i != 1 && i != 3) {
                float boundsDelta = Math.abs(bounds.centerY() - this.tmpPoints[1]);
                distanceToCenter = boundsDelta;
            } else {
                float boundsDelta = Math.abs(bounds.centerX() - this.tmpPoints[0]);
                distanceToCenter = boundsDelta;
            }

            // The edge's local path starts at the origin facing 270 degrees; edgeTransforms[i]
            // then places it.
            this.tmpShapePath.reset(0.0F, 0.0F, 270.0F, 0.0F);
            EdgeTreatment edgeTreatment;
            switch (i) {
                case 1 -> edgeTreatment = shapeAppearance.bottomEdge;
                case 2 -> edgeTreatment = shapeAppearance.leftEdge;
                case 3 -> edgeTreatment = shapeAppearance.topEdge;
                default -> edgeTreatment = shapeAppearance.rightEdge;
            }

            // The treatment fills the scratch ShapePath from the edge length, the distance to
            // centre and the offset.
            edgeTreatment.buildEdgePath(arcLength, distanceToCenter, verticalOffset, this.tmpShapePath);
            this.cornerPath.reset();
            this.tmpShapePath.applyToPath(this.edgeTransforms[i], this.cornerPath);
            Path pathToTransform;
            ShapePath shapePathToTransform;
            Matrix transform;
            // With clipping on, an edge that overlaps either neighbouring corner goes to edgePath
            // as its own contour, opened with moveTo at the edge start, instead of continuing the
            // main outline.
            if (this.clipEnabled && (hasVisibleIntersection(this.cornerPath, i) || hasVisibleIntersection(this.cornerPath, nextCornerIndex))) {
                this.cornerPath.op(this.cornerPath, this.clipPath, Path.Op.DIFFERENCE);
                this.tmpPoints[0] = this.tmpShapePath.startX;
                this.tmpPoints[1] = this.tmpShapePath.startY;
                this.edgeTransforms[i].mapPoints(this.tmpPoints);
                this.edgePath.moveTo(this.tmpPoints[0], this.tmpPoints[1]);
                shapePathToTransform = this.tmpShapePath;
                transform = this.edgeTransforms[i];
                pathToTransform = this.edgePath;
            } else {
                shapePathToTransform = this.tmpShapePath;
                transform = this.edgeTransforms[i];
                pathToTransform = path;
            }

            shapePathToTransform.applyToPath(transform, pathToTransform);
            if (shapeCallback != null) {
                // record the edge's shadow operations on the owning drawable
                ShapePath edgeShapePath = this.tmpShapePath;
                Matrix edgeTransform = this.edgeTransforms[i];
                ShapePathDrawable.PathCallback callback = (ShapePathDrawable.PathCallback) shapeCallback;
                BitSet shadowOpFlags = callback.drawable.shadowOpFlags;
                // Edge flags sit at bits 4 to 7, after the four corner bits.
                shadowOpFlags.set(i + 4, false);
                ShapePath.ShadowOperation[] edgeShadowOperations = callback.drawable.edgeShadowOperations;
                edgeShapePath.addConnectingShadow(edgeShapePath.endShadowAngle);
                Matrix transformCopy = new Matrix(edgeTransform);
                ArrayList operations = new ArrayList<>(edgeShapePath.shadowOperations);
                edgeShadowOperations[i] = new PathShadowOperation(edgeShapePath, operations, transformCopy);
            }
        }

        // Both paths are closed before the union so each forms a closed region; an empty edgePath
        // skips the union.
        path.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Places corner cornerPathNumber into scratchPath, replaces the given path with its
     * intersection with that corner, and reports whether the result has any area; the caller's
     * path is changed.
     */
    public final boolean hasVisibleIntersection(Path path, int cornerPathNumber) {
        this.scratchPath.reset();
        this.cornerPaths[cornerPathNumber].applyToPath(this.cornerTransforms[cornerPathNumber], this.scratchPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.scratchPath.computeBounds(bounds, true);
        path.op(this.scratchPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        // isEmpty is true only for zero or negative width or height, so any positive-sized
        // intersection counts, for example bounds 0.5 wide and 3 tall return true.
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }
}
