package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.dranora.w7.membersnaviandroidapp.R;

import org.junit.Test;

import app.databinding.PartsZallaVikApplyCameraBinding;
import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;
import app.zallavik.PartsZallaVikApplyCameraFragment;
import app.zallavik.ReceiptRegisterFragment;

/**
 * The camera screen showing stored pictures (BitmapFactory.decodeFile): needs the test JVM to run with
 * --add-opens java.base/java.io=ALL-UNNAMED (Robolectric's file-descriptor interceptor).
 */
public class ReceiptStoredImagesTest extends ReceiptTestBase {

    @Test
    public void theConfirmScreenShowsTheStoredReceiptAndStoredEvidenceIsRemovedOnReopening() throws Exception {
        formWithFacility(1);
        ReceiptRegisterFragment reg = openRegister(true);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        scanFromAlbum(reg, receipt("領収書", "合計 1,234円"));
        b.scannedReceipt.performClick();
        PartsZallaVikApplyCameraFragment confirm = camera();
        assertNotNull(((PartsZallaVikApplyCameraBinding) confirm.binding).pictureImage.getDrawable());
        closeWithHeader(confirm, R.id.fragment_parts_point_inquiry_apply_camera_binding_1);
        waitUntil("the confirm screen closed", () -> find(PartsZallaVikApplyCameraFragment.class) == null);

        b.evidenceImage1.performClick();
        PartsZallaVikApplyCameraFragment camera = camera();
        PartsZallaVikApplyCameraBinding cb = (PartsZallaVikApplyCameraBinding) camera.binding;
        pickFromAlbum(camera, galleryImage(receipt("明細書 1")));
        waitUntil("the first thumbnail", () -> cb.evidenceImage1.getHasImage());
        pickFromAlbum(camera, galleryImage(receipt("明細書 2", "2枚目")));
        waitUntil("the second thumbnail", () -> cb.evidenceImage2.getHasImage());
        tapBottom(camera, R.id.entry_button);
        waitUntil("two evidence images in the form", () -> b.evidenceImage2.getHasImage());
        int secondHeight = b.evidenceImage2.getBitmap().getHeight();

        b.evidenceImage1.performClick();
        PartsZallaVikApplyCameraFragment remove = camera();
        PartsZallaVikApplyCameraBinding rb = (PartsZallaVikApplyCameraBinding) remove.binding;
        waitUntil("the stored thumbnails", () -> rb.evidenceImage2.getHasImage());
        tapBottom(remove, R.id.remove_button);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_delete_image_body)),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the second moved up", () -> !rb.evidenceImage2.getHasImage());
        rb.evidenceImage2.performClick();
        tapBottom(remove, R.id.entry_button);
        waitUntil("one evidence image in the form", () -> !b.evidenceImage2.getHasImage());
        assertTrue(b.evidenceImage1.getHasImage());
        assertEquals(secondHeight, b.evidenceImage1.getBitmap().getHeight());
    }
}
