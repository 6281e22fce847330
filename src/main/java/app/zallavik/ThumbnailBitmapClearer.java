package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

public final class ThumbnailBitmapClearer extends u8.k_2 implements t8.a_2 {
    public final ThumbnailImageView thumbnail;

    public ThumbnailBitmapClearer(ThumbnailImageView thumbnailImageView) {
        super(0);
        this.thumbnail = thumbnailImageView;
    }

    @Override
    public Object invoke() {
        // Failure callback. It clears the thumbnail so an earlier image does not stay after a
        // failed load.
        this.thumbnail.setBitmap(null);
        return h8.m_2.a;
    }
}
