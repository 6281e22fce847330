/*
 * One-argument callback that sets a loaded bitmap on the thumbnail view captured at construction;
 * ZallaVikReceiptBinder pairs it with ThumbnailBitmapClearer for each evidence image slot.
 */
package app.zallavik;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

public final class ThumbnailBitmapSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ThumbnailImageView thumbnail;

    public ThumbnailBitmapSetter(ThumbnailImageView thumbnailImageView) {
        super(1);
        this.thumbnail = thumbnailImageView;
    }

    @Override
    public Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // Null input throws before the view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.thumbnail.setBitmap(bitmap);
        return kotlin.Unit.INSTANCE;
    }
}
