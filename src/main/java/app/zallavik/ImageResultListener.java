/*
 * Handles fragment results for the apply-camera fragment, with the kind given at construction
 * choosing the behaviour. Kind 0 turns a picked image into a Bitmap. Depending on the view model's
 * photoPath, it then either sends the bitmap to receipt recognition or draws it into the next
 * evidence thumbnail. Any other kind, when photoPath is "evidence", shows loading and saves the
 * five thumbnails in an IO coroutine tied to the fragment's lifecycle. Other photoPath values and
 * a missing bitmap do nothing.
 */
package app.zallavik;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;
import app.databinding.PartsZallaVikApplyCameraBinding;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ImageResultListener implements FragmentResultListener {
    public final PartsZallaVikApplyCameraFragment fragment;
    /**
     * 0 selects the image-pick handling; every other value selects the save handling.
     */
    public final int kind;

    public ImageResultListener(PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment, int kind) {
        this.kind = kind;
        this.fragment = partsZallaVikApplyCameraFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 0: {
                PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment = this.fragment;
                // The album result carries the picked image's "uri"; "selectImage" a bitmap.
                Object picked = bundle.get("uri");
                // A Uri takes precedence and is decoded through the content resolver; otherwise
                // the bitmap comes from selectImage. A null result from either path skips all
                // handling below.
                Bitmap bitmap = picked instanceof android.net.Uri ? decodeUri(partsZallaVikApplyCameraFragment, (android.net.Uri) picked) : (Bitmap) bundle.getParcelable("selectImage");
                if (bitmap != null) {
                    // In the receipt flow, closeAction runs first if it is set; recognition then
                    // receives the bitmap together with a SaveBitmapAction built from the same
                    // bitmap.
                    if (Intrinsics.areEqual(partsZallaVikApplyCameraFragment.getViewModel().photoPath.getValue(), "receipt")) {
                        Function0<Unit> closeAction = partsZallaVikApplyCameraFragment.closeAction;
                        if (closeAction != null) {
                            closeAction.invoke();
                        }
                        partsZallaVikApplyCameraFragment.recognizeReceipt(bitmap, new SaveBitmapAction(partsZallaVikApplyCameraFragment, bitmap));
                    } else if (Intrinsics.areEqual(partsZallaVikApplyCameraFragment.getViewModel().photoPath.getValue(), "evidence")) {
                        // selectedCount is the slot to fill; when it is null, the image is
                        // dropped.
                        Integer value = partsZallaVikApplyCameraFragment.getViewModel().selectedCount.getValue();
                        if (value != null) {
                            ThumbnailImageView[] thumbnailImageViewArr = new ThumbnailImageView[5];
                            thumbnailImageViewArr[0] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage1;
                            thumbnailImageViewArr[1] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage2;
                            thumbnailImageViewArr[2] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage3;
                            thumbnailImageViewArr[3] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage4;
                            thumbnailImageViewArr[4] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage5;
                            // getOrNull returns null for an index outside 0 to 4, so a count of 5
                            // draws nothing, while a count of 2 draws into evidenceImage3.
                            ThumbnailImageView orNull = ArraysKt.getOrNull(thumbnailImageViewArr, value);
                            if (orNull != null) {
                                orNull.setBitmap(bitmap);
                            }
                            // An empty string is appended to imagePaths for the new image. The
                            // count then rises by one, for example from 2 to 3, so the next pick
                            // targets evidenceImage4.
                            partsZallaVikApplyCameraFragment.getViewModel().imagePaths.add("");
                            partsZallaVikApplyCameraFragment.getViewModel().selectedCount.setValue(value.intValue() + 1);
                        }
                    }
                }
                return;
            }
            default: {
                PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment = this.fragment;
                // For a receipt or null photoPath, this branch does nothing.
                if (Intrinsics.areEqual(partsZallaVikApplyCameraFragment.getViewModel().photoPath.getValue(), "evidence")) {
                    Function0<Unit> closeAction = partsZallaVikApplyCameraFragment.closeAction;
                    if (closeAction != null) {
                        closeAction.invoke();
                    }
                    // The thumbnail views are collected here, before the launch, so the binding is
                    // read on the calling thread and the IO coroutine only receives the array.
                    ThumbnailImageView[] thumbnailImageViewArr = new ThumbnailImageView[5];
                    thumbnailImageViewArr[0] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage1;
                    thumbnailImageViewArr[1] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage2;
                    thumbnailImageViewArr[2] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage3;
                    thumbnailImageViewArr[3] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage4;
                    thumbnailImageViewArr[4] = ((PartsZallaVikApplyCameraBinding) partsZallaVikApplyCameraFragment.binding).evidenceImage5;
                    // Loading is shown before the coroutine starts, and nothing in this method
                    // hides it.
                    partsZallaVikApplyCameraFragment.showLoading();
                    // The lifecycleScope cancels the coroutine when the fragment is destroyed.
                    // Dispatchers.IO keeps the save off the main thread, and
                    // CoroutineStart.DEFAULT schedules it at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(partsZallaVikApplyCameraFragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new SaveThumbnailsAction(partsZallaVikApplyCameraFragment, thumbnailImageViewArr).invoke(); return Unit.INSTANCE; });
                }
                return;
            }
        }
    }

    /** Reads the picked image; null when it cannot be opened. */
    private static Bitmap decodeUri(PartsZallaVikApplyCameraFragment fragment, android.net.Uri uri) {
        // try-with-resources closes the stream on both paths. An IOException, including a missing
        // file, is printed and becomes null, and decodeStream also returns null for data it cannot
        // decode.
        try (java.io.InputStream in = fragment.requireContext().getContentResolver().openInputStream(uri)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
