/*
 * No-argument callback that clears the captured thumbnail view by setting its bitmap to null;
 * ZallaVikReceiptBinder passes it as the no-argument callback when loading an evidence image.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

public final class ThumbnailBitmapClearer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ThumbnailImageView thumbnail;

    public ThumbnailBitmapClearer(ThumbnailImageView thumbnailImageView) {
        super(0);
        this.thumbnail = thumbnailImageView;
    }

    @Override
    public Object invoke() {
        this.thumbnail.setBitmap(null);
        return kotlin.Unit.INSTANCE;
    }
}
