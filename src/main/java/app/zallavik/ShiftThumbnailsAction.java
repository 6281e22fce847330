/*
 * Removes the evidence photo at the view model's selectedCount slot from the five camera
 * thumbnails. Later bitmaps shift down one slot, the last slot is cleared, the neighbouring
 * thumbnail is clicked, and the matching entry is dropped from imagePaths. It reads the fragment's
 * binding, so it must run while the view exists, or checkNotNull throws.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import app.databinding.PartsZallaVikApplyCameraBinding;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class ShiftThumbnailsAction
extends Lambda
implements Function0 {
    public final PartsZallaVikApplyCameraFragment fragment;

    public ShiftThumbnailsAction(PartsZallaVikApplyCameraFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ThumbnailImageView[] thumbnailImageViewArray = new ThumbnailImageView[5];
        Object binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        thumbnailImageViewArray[0] = ((PartsZallaVikApplyCameraBinding) binding).evidenceImage1;
        Object binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        thumbnailImageViewArray[1] = ((PartsZallaVikApplyCameraBinding) binding2).evidenceImage2;
        Object binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        thumbnailImageViewArray[2] = ((PartsZallaVikApplyCameraBinding) binding3).evidenceImage3;
        Object binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        thumbnailImageViewArray[3] = ((PartsZallaVikApplyCameraBinding) binding4).evidenceImage4;
        Object binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        thumbnailImageViewArray[4] = ((PartsZallaVikApplyCameraBinding) binding5).evidenceImage5;
        // Here selectedCount is the slot being removed. When it is null, the thumbnails and
        // imagePaths are left as they are.
        Integer numberIndex = this.fragment.getViewModel().selectedCount.getValue();
        if (numberIndex != null) {
            // move every following thumbnail one slot to the left
            IntIterator iterator2 = new IntRange(numberIndex, 3).iterator();
            // The range numberIndex..3 is inclusive. For index 1, slots 1, 2 and 3 take the
            // bitmaps of slots 2, 3 and 4. For index 4 the range is empty and only the last slot
            // is cleared.
            while (iterator2.hasNext()) {
                int currentIndex = iterator2.nextInt();
                thumbnailImageViewArray[currentIndex].setBitmap(thumbnailImageViewArray[currentIndex + 1].getBitmap());
            }
            // The last slot ends up empty, because its bitmap was either copied down one place or
            // was the one removed.
            thumbnailImageViewArray[4].setBitmap(null);
            // Clicks the previous slot, or slot 0 when the first one was removed. For example,
            // removing slot 2 clicks slot 1, which runs that view's click listener.
            int clickIndex = numberIndex.intValue() != 0 ? numberIndex.intValue() - 1 : 0;
            thumbnailImageViewArray[clickIndex].performClick();
            // intValue() makes this remove by position rather than by value, keeping imagePaths
            // aligned with the shifted thumbnails. An index at or past the list size throws
            // IndexOutOfBoundsException.
            this.fragment.getViewModel().imagePaths.remove(numberIndex.intValue());
        }
        return Unit.INSTANCE;
    }
}
