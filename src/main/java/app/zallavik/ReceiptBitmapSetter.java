/*
 * Callback for a loaded receipt bitmap: it shows the image in the binding's thumbnailSix view and
 * hides sectionOne.
 */
package app.zallavik;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;

public final class ReceiptBitmapSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PartsZallaVikApplyRegisterReceiptBinding binding;

    public ReceiptBitmapSetter(PartsZallaVikApplyRegisterReceiptBinding partsZallaVikApplyRegisterReceiptBinding) {
        super(1);
        this.binding = partsZallaVikApplyRegisterReceiptBinding;
    }

    @Override
    public Object invoke(Object o) {
        Bitmap it = (Bitmap) o;
        // A null bitmap throws here, before any view changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.binding.thumbnailSix.setBitmap(it);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.binding.thumbnailSix.setVisibility(0);
        this.binding.sectionOne.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
