/*
 * Drives the receipt screens that open from the apply form, using helpers from ReceiptTestBase and
 * ApplyTestBase and the test server. The form is opened with a facility picked and the register
 * screen is opened from it. Receipt and evidence pictures reach the camera screen as album picks,
 * or as frames given straight to recognizeReceipt. Each test waits for the fields, thumbnails,
 * dialogs or uploads the app produces. Several tests carry a receipt through apply, confirm and
 * complete, then look at what the server received and what my page and the receipt detail show
 * afterwards.
 */
package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.provider.MediaStore;

import com.dranora.w7.membersnaviandroidapp.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

import app.databinding.PartsZallaVikApplyCameraBinding;
import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;
import app.zallavik.PartsZallaVikApplyCameraFragment;
import app.zallavik.ReceiptRegisterFragment;

/**
 * The receipt jobs from the apply form: the notice, the register screen and its camera screen (album pick, frames
 * read by OCR, capture, confirm and rescan, evidence images), the receipt back in the form, its detail (fix,
 * cancel) and the download of applied receipts' images.
 */
public class ReceiptTest extends ReceiptTestBase {

    @Test
    public void aReceiptPickedFromTheAlbumIsReadIntoTheReceiptForm() throws Exception {
        // The facility row and register flag chosen here decide which register fields show; with
        // true the first evidence picture slot shows.
        formWithFacility(1);
        ReceiptRegisterFragment reg = openRegister(true);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        assertTrue(b.evidenceImage1.isShown());
        b.btAddReceipt.performClick();
        PartsZallaVikApplyCameraFragment camera = camera();
        pickFromAlbum(camera, galleryImage(receipt("領収書", "2025年4月1日", "合計 1,234円", "株式会社サンプル")));
        // The wait needs both the camera screen's removal and a filled amount, so the assertions
        // run only once the read fields have reached the register form.
        waitUntil("the receipt read into the form", () -> find(PartsZallaVikApplyCameraFragment.class) == null
                && b.receiptAmount.getText().length() > 0);
        assertEquals("1234", b.receiptAmount.getText().toString());
        // The point amount starts as the amount read, 1234 from the total line.
        assertEquals("1234", b.pointAmount.getText().toString());
        assertEquals("株式会社サンプル", b.receiptIssuer.getText().toString());
        // The read date is shown with its month and day zero-padded.
        assertEquals("2025年04月01日", b.receiptDate.getText().toString());
        assertTrue(b.scannedReceipt.getHasImage());
    }

    @Test
    public void theAlbumOpensWithoutTheOldStoragePermission() throws Exception {
        formWithFacility(1);
        registerBinding(openRegister(true)).btAddReceipt.performClick();
        tapBottom(camera(), R.id.album_button);
        // Lets the tap's work run before the started activity is looked up; without it, the next
        // started activity could still be null.
        idle(100);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the picker", picker);
        // The picker is a document-open intent, and no storage permission is granted anywhere in
        // this test.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
    }

    /** A camera that opens only after its screen is gone finds no view, and is closed at once. */
    @Test
    public void aCameraThatOpensAfterItsScreenIsLeftIsReleased() throws Exception {
        formWithFacility(0);
        registerBinding(openRegister(false)).btAddReceipt.performClick();
        PartsZallaVikApplyCameraFragment camera = camera();
        // The camera device and the camera permission are added only now, after the camera screen
        // exists, so only the explicit openCamera call opens a device.
        shadowOf(activity.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera.openCamera(false);
        // commitNow removes the screen at once, before the looper can deliver the device's open
        // callback, so the device opens with its screen already gone.
        camera.getParentFragmentManager().beginTransaction().remove(camera).commitNow();
        idle(100);
        // Robolectric's camera shadow keeps the last opened device in a static field, and its
        // private closed flag is read through reflection.
        Object device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
        assertTrue(ReflectionHelpers.<Boolean>getField(Shadow.extract(device), "closed"));
    }

    @Test
    public void aRegisteredReceiptShowsInTheFormWhichOffersAnother() throws Exception {
        formWithFacility(0);
        ReceiptRegisterFragment reg = openRegister(false);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        // With false, the register screen shows no evidence picture slot.
        assertFalse(b.evidenceImage1.isShown());
        scanFromAlbum(reg, receipt("領収書", "合計 1,234円", "株式会社サンプル"));
        b.receiptAddress.setText("東京都千代田区");
        b.however.setText("施設利用料");
        // The store, however text and used date are filled by hand; the scan does not fill them.
        pickDate(b.usedDate, 2025, 4, 1);
        assertEquals("2025年04月01日", b.usedDate.getText().toString());
        b.btRegisterReceipt.performClick();
        DialogInterface another = dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_registered_dialog_body));
        // The form already lists receipt 1 and counts its amount while the dialog asking for
        // another is still open.
        assertTrue(shows(form.requireView(), activity.getString(R.string.app_point_inquiry_register_receipt_number, "1")));
        assertEquals("1234", formBinding(form).costUsed.getText().toString());
        press((android.app.Dialog) another, DialogInterface.BUTTON_POSITIVE);
        // The first register screen may still be added, so the wait needs a register screen other
        // than reg that carries receipt number 2.
        waitUntil("the register screen for receipt 2", () -> {
            ReceiptRegisterFragment next = newest(ReceiptRegisterFragment.class);
            return next != null && next != reg && "2".equals(next.requireArguments().getString("rcptNo"));
        });
        ReceiptRegisterFragment second = newest(ReceiptRegisterFragment.class);
        // Leaving by the header asks for confirmation first; answering yes closes the screen
        // without handing anything back.
        closeWithHeader(second, R.id.fragment_parts_point_inquiry_apply_register_receipt_binding_1);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_dialog_exit_message)),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the register screen closed", () -> newest(ReceiptRegisterFragment.class) == null);
        assertEquals("leaving adds no receipt", 1, formBinding(form).receiptContainer.getChildCount());
    }

    /**
     * The camera screen reads each frame and shows the amount it finds; capture hands the picture and the read
     * fields back. No camera device runs here: each frame is given to the screen where its frame listener hands
     * the decoded, upright picture on (the view model's photo, then recognizeReceipt).
     */
    @Test
    public void theCameraScreenShowsTheAmountReadFromAFrameAndCaptureFillsTheForm() throws Exception {
        formWithFacility(0);
        ReceiptRegisterFragment reg = openRegister(false);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        b.btAddReceipt.performClick();
        PartsZallaVikApplyCameraFragment camera = camera();
        PartsZallaVikApplyCameraBinding cb = (PartsZallaVikApplyCameraBinding) camera.binding;
        assertTrue(cb.guideArea.isShown());
        assertEquals(activity.getString(R.string.app_point_inquiry_camera_register_title), headerTitle(camera));
        android.graphics.Bitmap blurred = receipt("領収書");
        // A frame reaches the screen as a photo set on the view model and then as a call to
        // recognizeReceipt.
        camera.getViewModel().setPhoto(blurred);
        camera.recognizeReceipt(blurred, null);
        // The fields are set even for a frame with no amount, so the wait ends once the read is
        // done.
        waitUntil("the frame read", () -> camera.getViewModel().getFormFields() != null);
        // A frame with no amount shows three dashes, and the next button stays off until an amount
        // is read.
        assertEquals("---", cb.amountText.getText().toString());
        assertFalse(cb.nextButton.isEnabled());
        android.graphics.Bitmap frame = receipt("領収書", "合計 1,234円", "株式会社サンプル");
        camera.getViewModel().setPhoto(frame);
        camera.recognizeReceipt(frame, null);
        // The amount found is shown with a comma and the yen sign, though the form later stores
        // bare digits.
        waitUntil("the amount read", () -> cb.amountText.getText().toString().equals("1,234円"));
        assertTrue(cb.nextButton.isEnabled());
        // the user allows the photo to be kept in the gallery
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapBottom(camera, R.id.camera_button);
        waitUntil("the receipt handed back", () -> b.scannedReceipt.getHasImage());
        assertEquals("1234", b.receiptAmount.getText().toString());
        assertEquals("株式会社サンプル", b.receiptIssuer.getText().toString());
        // The capture is saved in filesDir under the member id with the -001.jpg suffix.
        String name = reg.requireArguments().getString("memberId") + "-001.jpg";
        assertTrue(new java.io.File(activity.getFilesDir(), name).isFile());
        // The photo counts as kept in the gallery when a content resolver insert carries the same
        // display name.
        waitUntil("the photo kept in the gallery", () -> shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> name.equals(i.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))));
    }

    @Test
    public void evidenceImagesAreAddedFromTheAlbumAndRemovedWithTheRestMovingUp() throws Exception {
        formWithFacility(1);
        ReceiptRegisterFragment reg = openRegister(true);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        b.evidenceImage1.performClick();
        PartsZallaVikApplyCameraFragment camera = camera();
        PartsZallaVikApplyCameraBinding cb = (PartsZallaVikApplyCameraBinding) camera.binding;
        pickFromAlbum(camera, galleryImage(receipt("明細書 1")));
        waitUntil("the first thumbnail", () -> cb.evidenceImage1.getHasImage());
        pickFromAlbum(camera, galleryImage(receipt("明細書 2", "2枚目")));
        waitUntil("the second thumbnail", () -> cb.evidenceImage2.getHasImage());
        pickFromAlbum(camera, galleryImage(receipt("明細書 3", "3枚目", "3枚目")));
        waitUntil("the third thumbnail", () -> cb.evidenceImage3.getHasImage());
        // The bitmap heights serve to tell the three pictures apart after they move between slots.
        int secondHeight = cb.evidenceImage2.getBitmap().getHeight(), thirdHeight = cb.evidenceImage3.getBitmap().getHeight();

        // Selecting the first thumbnail and removing it moves the second and third up a slot and
        // leaves the third slot empty.
        cb.evidenceImage1.performClick();
        tapBottom(camera, R.id.remove_button);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_delete_image_body)),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the rest moved up", () -> !cb.evidenceImage3.getHasImage());
        assertEquals(secondHeight, cb.evidenceImage1.getBitmap().getHeight());
        cb.evidenceImage3.performClick();
        tapBottom(camera, R.id.entry_button);
        // Entry hands only the two remaining pictures to the form, in their new order.
        waitUntil("two evidence images in the form", () -> b.evidenceImage2.getHasImage());
        assertFalse(b.evidenceImage3.getHasImage());
        assertEquals(secondHeight, b.evidenceImage1.getBitmap().getHeight());
        assertEquals(thirdHeight, b.evidenceImage2.getBitmap().getHeight());

        // reopened, the stored images show and one is removed the same way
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
        assertEquals(thirdHeight, b.evidenceImage1.getBitmap().getHeight());
    }

    @Test
    public void aReceiptIsFixedFromItsDetailAndCancellingANewOneRemovesItAndRenumbersTheRest() throws Exception {
        formWithFacility(0);
        // Two receipts, of 1,234 and 2,000, are scanned and registered, so the form lists two and
        // counts 3234.
        registerScannedReceipt("1,234");
        registerScannedReceipt("2,000");
        app.zallavik.ApplyConfirmReceiptFragment detail = openDetail(0);
        assertEquals("東京都千代田区", row(detail.requireView(), R.string.app_point_inquiry_register_receipt_store_name));
        assertEquals("2025年4月1日", row(detail.requireView(), R.string.app_point_inquiry_register_receipt_used_date));
        assertEquals("1,234円", row(detail.requireView(), R.string.app_point_inquiry_register_receipt_amount));
        assertEquals("株式会社サンプル", row(detail.requireView(), R.string.app_point_inquiry_register_receipt_issuer));
        assertEquals("施設利用料", row(detail.requireView(), R.string.app_point_inquiry_register_receipt_however));
        // The menu of facility row 0 takes no evidence pictures, so the detail hides the front
        // image.
        assertFalse("this menu takes no evidence images", ((app.databinding.ZallaVikApplyConfirmReceiptBinding) detail.binding).frontImage.isShown());
        detail.requireView().findViewById(R.id.bt_fix).performClick();
        // The wait is for a register screen opened with the stored amount in its arguments, the
        // fix screen, and not one left over from registering.
        waitUntil("the register screen again", () -> newest(ReceiptRegisterFragment.class) != null
                && newest(ReceiptRegisterFragment.class).requireArguments().getString("recieptAmount") != null);
        ReceiptRegisterFragment fix = newest(ReceiptRegisterFragment.class);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(fix);
        assertEquals("1234", b.receiptAmount.getText().toString());
        assertEquals("東京都千代田区", b.receiptAddress.getText().toString());
        // Only the point amount changes, so the form's total becomes 1000 plus 2000, which is
        // 3000, with the receipt count still two.
        b.pointAmount.setText("1000");
        b.btRegisterReceipt.performClick();
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_registered_dialog_body)),
                DialogInterface.BUTTON_NEGATIVE);
        waitUntil("the fixed amount applied", () -> formBinding(form).costUsed.getText().toString().equals("3000"));
        assertEquals(2, formBinding(form).receiptContainer.getChildCount());

        // The name is read before the cancel, since the cancel takes the receipt out of the entry.
        String firstImage = form.getViewModel().getCafePointEntry().getRcptFormArray()[0].getRcptImgList()[0].getName();
        app.zallavik.ApplyConfirmReceiptFragment again = openDetail(0);
        again.requireView().findViewById(R.id.bt_cancel).performClick();
        waitUntil("the receipt removed", () -> formBinding(form).receiptContainer.getChildCount() == 1);
        // Cancelling a receipt not yet applied removes it, the total falls to 2000, and the
        // remaining receipt takes number 1.
        assertEquals("2000", formBinding(form).costUsed.getText().toString());
        assertTrue("the rest renumbered", shows(formBinding(form).receiptContainer,
                activity.getString(R.string.app_point_inquiry_register_receipt_number, "1")));
        assertFalse("its image is no more to upload",
                java.util.Arrays.asList(form.getViewModel().getCafePointEntry().getUploadFileNames()).contains(firstImage));
    }

    /**
     * Applied receipts' images live on the server: my page clears the phone's copies, the detail downloads and keeps
     * them, and says so when the server has none. A stored receipt cancelled from its detail stays, marked, and
     * counts no more in the amount; the server takes the application's check with it.
     */
    @Test
    public void anAppliedReceiptsImageIsDownloadedForItsDetailAndKept() throws Exception {
        formWithFacility(0);
        registerScannedReceipt("1,234");
        registerScannedReceipt("2,000");
        // The images of both receipts are noted before applying. The second image is later taken
        // off the server to act as one the server lacks.
        String image = form.getViewModel().getCafePointEntry().getRcptFormArray()[0].getRcptImgList()[0].getName();
        String lost = form.getViewModel().getCafePointEntry().getRcptFormArray()[1].getRcptImgList()[0].getName();
        checkIntendedUses(form);
        // The application is made on Wi-Fi and goes through confirm to the complete screen, by
        // which point the receipt images are uploaded.
        onWifi();
        app.zallavik.PartsZallaVikApplyConfirmFragment confirm = applyAndConfirm(form);
        assertEquals("東京都千代田区", row(confirm.requireView(), R.string.app_point_inquiry_register_receipt_store_name));
        confirmViews(confirm).applyExecuteButton.performClick();
        app.zallavik.PartsZallaVikApplyCompleteFragment complete = waitFor(app.zallavik.PartsZallaVikApplyCompleteFragment.class);
        assertTrue(server.uploadedFiles().containsKey(image));
        server.uploadedFiles().remove(lost);
        complete.binding.button.performClick();
        // Back on my page, the wait needs both the form's screen gone and the page holding the
        // link to the entry's contents.
        waitUntil("my page with the entry", () -> find(app.zallavik.PartsZallaVikApplyFragment.class) == null && pageHolds("内容を見る"));
        android.webkit.WebView w = webView(currentScreen().getView());
        tapLink(w, link(w, "内容を見る"));
        // The link reopens the form for the applied entry, and by then my page has deleted the
        // phone's copy of the image.
        form = applyForm();
        java.io.File kept = new java.io.File(activity.getFilesDir(), image);
        assertFalse("my page cleared the phone's copy", kept.exists());

        app.zallavik.ApplyConfirmReceiptFragment detail = openDetail(0);
        com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView receiptImage =
                ((app.databinding.ZallaVikApplyConfirmReceiptBinding) detail.binding).extraImage;
        waitUntil("the downloaded image", receiptImage::getHasImage);
        // The downloaded picture has the same height as the receipt bitmap that was uploaded, and
        // it is saved back into filesDir.
        assertEquals(receipt("領収書", "合計 1,234円", "株式会社サンプル").getHeight(), receiptImage.getBitmap().getHeight());
        waitUntil("the image kept on the phone", kept::isFile);
        closeWithHeader(detail, R.id.fragment_parts_point_inquiry_apply_confirm_receipt_binding_1);
        waitUntil("the detail closed", () -> find(app.zallavik.ApplyConfirmReceiptFragment.class) == null);

        app.zallavik.ApplyConfirmReceiptFragment missing = openDetail(1);
        // The server has no image for the second receipt, so the detail shows a dialog and no
        // picture.
        press(dialogShowing("画像を表示できません。"), DialogInterface.BUTTON_POSITIVE);
        assertFalse(((app.databinding.ZallaVikApplyConfirmReceiptBinding) missing.binding).extraImage.getHasImage());
        missing.requireView().findViewById(R.id.bt_cancel).performClick();
        // Cancelling an applied receipt keeps its row but drops its 2000 from the total, leaving
        // 1234. Its status becomes the web-cancelled one.
        waitUntil("the cancel counted", () -> formBinding(form).costUsed.getText().toString().equals("1234"));
        assertEquals("a stored receipt stays", 2, formBinding(form).receiptContainer.getChildCount());
        assertEquals(com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm.rcptStatus.Canceled_Web.getId(),
                form.getViewModel().getCafePointEntry().getRcptFormArray()[1].getStatus());
        checkIntendedUses(form);
        // The form can still be applied after the cancel, reaching the confirm screen.
        applyAndConfirm(form);
    }

    @Test
    public void theScannedReceiptIsCheckedAndRescannedFromTheConfirmScreen() throws Exception {
        formWithFacility(0);
        ReceiptRegisterFragment reg = openRegister(false);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        scanFromAlbum(reg, receipt("領収書", "合計 1,234円"));
        // The amount read from the first scan is noted to compare with the one from the rescan.
        String first = reg.getRegisterViewModel().getAmount().getValue();
        b.scannedReceipt.performClick();
        PartsZallaVikApplyCameraFragment confirm = camera();
        assertNotNull("the stored picture shows", ((PartsZallaVikApplyCameraBinding) confirm.binding).pictureImage.getDrawable());
        assertEquals(activity.getString(R.string.app_point_inquiry_camera_confirm_title), headerTitle(confirm));
        // The confirm screen titles itself differently and hides the guide area; after the rescan
        // is confirmed, both switch back to reading.
        assertFalse(((PartsZallaVikApplyCameraBinding) confirm.binding).guideArea.isShown());
        tapBottom(confirm, R.id.read_again_button);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_rescan_dialog_body)),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the camera reading again", () -> ((PartsZallaVikApplyCameraBinding) confirm.binding).guideArea.isShown());
        assertEquals(activity.getString(R.string.app_point_inquiry_camera_register_title), headerTitle(confirm));
        pickFromAlbum(confirm, galleryImage(receipt("領収書", "合計 2,000円")));
        // The rescanned receipt replaces the form's amount with 2000.
        waitUntil("the new receipt read into the form", () -> b.receiptAmount.getText().toString().equals("2000"));
        assertFalse(first.equals(reg.getRegisterViewModel().getAmount().getValue()));
    }

    /** The rows of the camera screen's bottom bar that show, by id name. */
    private static String rowsShown(PartsZallaVikApplyCameraFragment camera) {
        // The four bottom rows are checked in a fixed order, and the names of those that show are
        // joined by commas. An empty string means none show.
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.read_bottom, R.id.evidence_bottom, R.id.confirm_bottom, R.id.remove_bottom}) {
            if (camera.requireView().findViewById(id).isShown()) shown.add(camera.getResources().getResourceEntryName(id));
        }
        return String.join(",", shown);
    }

    /**
     * The camera screen's bottom bar shows the buttons of its type alone, and follows the type as it changes:
     * reading, confirming the scan and 撮り直す, adding and removing evidence, and none for the detail's view-only picture.
     */
    @Test
    public void theCameraScreenShowsOnlyTheButtonsOfItsType() throws Exception {
        formWithFacility(1);
        ReceiptRegisterFragment reg = openRegister(true);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        b.btAddReceipt.performClick();
        PartsZallaVikApplyCameraFragment read = camera();
        // The screen opened to add a receipt shows only the read row.
        assertEquals("read_bottom", rowsShown(read));
        pickFromAlbum(read, galleryImage(receipt("領収書", "合計 1,234円")));
        waitUntil("the receipt read into the form", () -> find(PartsZallaVikApplyCameraFragment.class) == null && b.scannedReceipt.getHasImage());
        b.scannedReceipt.performClick();
        PartsZallaVikApplyCameraFragment confirm = camera();
        // Opening the scanned picture shows only the confirm row, and answering yes to the rescan
        // question brings back the read row on the same screen.
        assertEquals("confirm_bottom", rowsShown(confirm));
        tapBottom(confirm, R.id.read_again_button);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_rescan_dialog_body)),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the read row again", () -> rowsShown(confirm).equals("read_bottom"));
        pickFromAlbum(confirm, galleryImage(receipt("領収書", "2025年4月1日", "合計 1,234円", "株式会社サンプル")));
        waitUntil("the receipt read again", () -> find(PartsZallaVikApplyCameraFragment.class) == null);

        b.evidenceImage1.performClick();
        PartsZallaVikApplyCameraFragment evidence = camera();
        PartsZallaVikApplyCameraBinding cb = (PartsZallaVikApplyCameraBinding) evidence.binding;
        // The screen opened from an evidence slot shows the evidence row; selecting a thumbnail
        // swaps it for the remove row, and the delete swaps it back.
        assertEquals("evidence_bottom", rowsShown(evidence));
        pickFromAlbum(evidence, galleryImage(receipt("明細書 1")));
        waitUntil("the thumbnail", () -> cb.evidenceImage1.getHasImage());
        idle(600);
        cb.evidenceImage1.performClick();
        waitUntil("the remove row", () -> rowsShown(evidence).equals("remove_bottom"));
        tapBottom(evidence, R.id.remove_button);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_delete_image_body)),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the evidence row after the delete", () -> rowsShown(evidence).equals("evidence_bottom"));
        pickFromAlbum(evidence, galleryImage(receipt("明細書 2")));
        waitUntil("the new thumbnail", () -> cb.evidenceImage1.getHasImage());
        tapBottom(evidence, R.id.entry_button);
        waitUntil("the evidence image in the form", b.evidenceImage1::getHasImage);
        b.usedCount.setText("1");
        completeAndRegister(b);

        app.zallavik.ApplyConfirmReceiptFragment detail = openDetail(0);
        ((app.databinding.ZallaVikApplyConfirmReceiptBinding) detail.binding).extraImage.performClick();
        PartsZallaVikApplyCameraFragment show = camera();
        // Opening the detail's picture gives the show mode, whose screen has no bottom row at all.
        assertEquals("show", show.getViewModel().mode.getValue());
        assertEquals("", rowsShown(show));
    }

    /**
     * A receipt whose only evidence picture was removed and then taken again: the application reaches its confirm
     * screen, and what it uploads is pictures alone, the receipt's among them.
     */
    @Test
    public void anApplicationWhoseEvidencePictureWasReplacedUploadsPicturesOnly() throws Exception {
        formWithFacility(1);
        ReceiptRegisterFragment reg = openRegister(true);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        scanFromAlbum(reg, receipt("領収書", "2025年4月1日", "合計 1,234円", "株式会社サンプル"));
        // Round 0 adds an evidence picture, removes it again and enters the empty set; round 1
        // adds a new picture and stops, so the receipt ends with one replacement picture.
        for (int round = 0; round < 2; round++) {
            b.evidenceImage1.performClick();
            PartsZallaVikApplyCameraFragment camera = camera();
            pickFromAlbum(camera, galleryImage(receipt("明細書 " + round)));
            waitUntil("the thumbnail", () -> ((PartsZallaVikApplyCameraBinding) camera.binding).evidenceImage1.getHasImage());
            tapBottom(camera, R.id.entry_button);
            waitUntil("the evidence image in the form", b.evidenceImage1::getHasImage);
            if (round == 1) break;
            idle(600);
            b.evidenceImage1.performClick();
            PartsZallaVikApplyCameraFragment remove = camera();
            tapBottom(remove, R.id.remove_button);
            press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_delete_image_body)),
                    DialogInterface.BUTTON_POSITIVE);
            // Entry after the delete hands the form an empty evidence list, which the wait below
            // confirms.
            tapBottom(remove, R.id.entry_button);
            waitUntil("no evidence image in the form", () -> !b.evidenceImage1.getHasImage());
        }
        b.usedCount.setText("1");
        completeAndRegister(b);
        // The stored receipt is read before applying, and its image names are the ones looked for
        // in the upload.
        com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm receipt =
                form.getViewModel().getCafePointEntry().getRcptFormArray()[0];
        checkIntendedUses(form);
        onWifi();
        confirmViews(applyAndConfirm(form)).applyExecuteButton.performClick();
        waitFor(app.zallavik.PartsZallaVikApplyCompleteFragment.class);
        java.util.Set<String> zipped = new java.util.HashSet<>();
        for (java.util.Map.Entry<String, byte[]> e : server.uploadedFiles().entrySet()) {
            // Only uploaded zip archives are opened, and the names of all their entries are
            // gathered.
            if (!e.getKey().endsWith(".zip")) continue;
            try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(e.getValue()))) {
                for (java.util.zip.ZipEntry z; (z = in.getNextEntry()) != null; ) zipped.add(z.getName());
            }
        }
        assertTrue(zipped.contains(receipt.getRcptImgList()[0].getName()));
        assertTrue(zipped.contains(receipt.getEvidenceImgList()[0].getName()));
        // Every name in every archive must be a JPEG picture, among them the receipt image and the
        // replacement evidence picture.
        for (String name : zipped) assertTrue("a picture: " + name, name.endsWith(".jpg"));
    }
}
