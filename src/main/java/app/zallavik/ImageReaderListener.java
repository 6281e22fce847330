/*
 * Handles each frame the camera ImageReader delivers to PartsZallaVikApplyCameraFragment. It
 * decodes the first plane's bytes into a bitmap, rotates it, and stores it in the view model as
 * the photo. If the view model's photoPath is "receipt", the bitmap goes to receipt recognition.
 * Otherwise it fills the evidence thumbnail at selectedCount, the path list and counter grow, and
 * the photo is saved. Every normal exit closes the Image so the reader can hand out further
 * frames.
 */
package app.zallavik;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import java.nio.ByteBuffer;

import app.databinding.PartsZallaVikApplyCameraBinding;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageReaderListener
        implements ImageReader.OnImageAvailableListener {
    /**
     * The owning fragment. Its view model and binding are read on every frame, so the binding must
     * still exist when an evidence frame arrives, or checkNotNull throws.
     */
    public final PartsZallaVikApplyCameraFragment fragment;

    @Override
    public final void onImageAvailable(ImageReader reader) {
        PartsZallaVikApplyCameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i(fragment.getTAG(), "image reader updated!");
        // Takes the next queued image. Each normal exit path below closes it.
        Image image = reader.acquireNextImage();
        Image.Plane[] planeArray = image.getPlanes();
        Intrinsics.checkNotNullExpressionValue(planeArray, "planes");
        // getOrNull returns null for an image with no planes, which skips straight to the close at
        // the end.
        Image.Plane plane = ArraysKt.getOrNull(planeArray, 0);
        if (plane != null) {
            ByteBuffer bytes = plane.getBuffer();
            if (bytes != null) {
                int remaining = bytes.remaining();
                // Copies exactly the unread bytes of the plane, so BitmapFactory receives the
                // whole encoded buffer.
                byte[] byteArray = new byte[remaining];
                bytes.get(byteArray);
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, remaining);
                // Data that cannot be decoded is dropped. The image is closed, and neither the
                // view model nor any thumbnail is touched.
                if (bitmap == null) {
                    image.close();
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Uses a post-rotation with filtering enabled. The rotated bitmap swaps width and
                // height, so a 4000×3000 decode becomes 3000×4000.
                matrix.postRotate(90.0f);
                // captured frames arrive rotated, so turn them upright
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if (rotatedBitmap != null) {
                    fragment.getViewModel().setPhoto(rotatedBitmap);
                    // photoPath selects the mode. Exactly "receipt" sends the frame to
                    // recognition. Any other value, including null, takes the evidence path.
                    if (Intrinsics.areEqual(fragment.getViewModel().photoPath.getValue(), "receipt")) {
                        fragment.recognizeReceipt(rotatedBitmap, null);
                    } else {
                        // selectedCount is the slot that receives this photo. When it is null, the
                        // thumbnails, imagePaths and counter are left alone, but the photo is
                        // still saved below.
                        Integer numberIndex = fragment.getViewModel().selectedCount.getValue();
                        if (numberIndex != null) {
                            ThumbnailImageView[] thumbnailImageViewArray = new ThumbnailImageView[5];
                            Object binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            thumbnailImageViewArray[0] = ((PartsZallaVikApplyCameraBinding) binding).evidenceImage1;
                            Object binding2 = fragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            thumbnailImageViewArray[1] = ((PartsZallaVikApplyCameraBinding) binding2).evidenceImage2;
                            Object binding3 = fragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            thumbnailImageViewArray[2] = ((PartsZallaVikApplyCameraBinding) binding3).evidenceImage3;
                            Object binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            thumbnailImageViewArray[3] = ((PartsZallaVikApplyCameraBinding) binding4).evidenceImage4;
                            Object binding5 = fragment.binding;
                            Intrinsics.checkNotNull(binding5);
                            thumbnailImageViewArray[4] = ((PartsZallaVikApplyCameraBinding) binding5).evidenceImage5;
                            // An index outside 0..4 gives null, so no view is updated, yet
                            // imagePaths and the counter still grow. For example, with
                            // selectedCount 2, evidenceImage3 shows the photo and the count
                            // becomes 3.
                            ThumbnailImageView it = ArraysKt.getOrNull(thumbnailImageViewArray, numberIndex);
                            if (it != null) {
                                it.setBitmap(fragment.getViewModel().getPhoto());
                            }
                            // Appends an empty entry for each evidence photo taken, so imagePaths
                            // grows in step with selectedCount.
                            fragment.getViewModel().imagePaths.add("");
                            fragment.getViewModel().selectedCount.setValue(numberIndex.intValue() + 1);
                        }
                        // Evidence photos are saved whether or not a thumbnail slot matched.
                        // Receipt frames are not saved here.
                        fragment.saveImage(fragment.getViewModel().getPhoto(), true);
                    }
                }
            }
        }
        image.close();
    }

    public ImageReaderListener(PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment) {
        this.fragment = partsZallaVikApplyCameraFragment;
    }
}
