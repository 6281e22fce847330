package app.zallavik;

import android.graphics.Bitmap;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

/**
 * Success callback for one evidence thumbnail. It only sets the bitmap and leaves visibility
 * untouched.
 */
public final class ThumbnailBitmapSetter extends u8.k_2 implements t8.l_2 {
    public final ThumbnailImageView thumbnail;

    public ThumbnailBitmapSetter(ThumbnailImageView thumbnailImageView) {
        super(1);
        this.thumbnail = thumbnailImageView;
    }

    @Override
    public Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        u8.i_2.e(bitmap, "bitmap");
        this.thumbnail.setBitmap(bitmap);
        return h8.m_2.a;
    }
}
