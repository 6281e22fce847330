package app.zallavik;

import android.graphics.Bitmap;

import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;

/**
 * Success callback for the receipt image. It shows the bitmap in thumbnailSix (0 is View.VISIBLE)
 * and hides sectionOne (8 is View.GONE).
 */
public final class ReceiptBitmapSetter extends u8.k_2 implements t8.l_2 {
    public final PartsZallaVikApplyRegisterReceiptBinding binding;

    public ReceiptBitmapSetter(PartsZallaVikApplyRegisterReceiptBinding partsZallaVikApplyRegisterReceiptBinding) {
        super(1);
        this.binding = partsZallaVikApplyRegisterReceiptBinding;
    }

    @Override
    public Object invoke(Object o) {
        Bitmap it = (Bitmap) o;
        u8.i_2.e(it, "it");
        this.binding.thumbnailSix.setBitmap(it);
        this.binding.thumbnailSix.setVisibility(0);
        this.binding.sectionOne.setVisibility(8);
        return h8.m_2.a;
    }
}
