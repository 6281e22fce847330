package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.dranora.w7.membersnaviandroidapp.R;

import app.databinding.PartsZallaVikApplyBindingBase;
import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;
import app.zallavik.PartsZallaVikApplyCameraFragment;
import app.zallavik.PartsZallaVikApplyFragment;
import app.zallavik.ReceiptRegisterFragment;

/**
 * The receipt jobs' way in: a new application with a facility chosen, its register-receipt button; receipts drawn
 * as JPEGs (native graphics, for real pixels and CJK fonts) and handed to the camera screen as the album picker
 * returns them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ReceiptTestBase extends ApplyTestBase {

    protected PartsZallaVikApplyFragment form;

    protected static PartsZallaVikApplyBindingBase formBinding(PartsZallaVikApplyFragment f) {
        return (PartsZallaVikApplyBindingBase) f.binding;
    }

    protected static PartsZallaVikApplyRegisterReceiptBinding registerBinding(ReceiptRegisterFragment f) {
        return (PartsZallaVikApplyRegisterReceiptBinding) f.binding;
    }

    /** Opens a new application and picks the facility of the menu search's row (0: sports club, 1: other, by receipt). */
    protected PartsZallaVikApplyFragment formWithFacility(int row) {
        form = openNewApplication();
        pickFacility(form, row);
        waitUntil("the register-receipt button", () -> formBinding(form).btRegisterReceipt.isShown());
        return form;
    }

    /** Taps the form's register-receipt button (answering the notice with YES when one shows) and waits for the register screen. */
    protected ReceiptRegisterFragment openRegister(boolean noticeExpected) {
        ReceiptRegisterFragment before = newest(ReceiptRegisterFragment.class);
        formBinding(form).btRegisterReceipt.performClick();
        if (noticeExpected) press(dialogShowing("明細書の画像"), DialogInterface.BUTTON_POSITIVE);
        waitUntil("the register screen", () -> newest(ReceiptRegisterFragment.class) != before);
        idle(300);
        return newest(ReceiptRegisterFragment.class);
    }

    /** A receipt photo: black text lines on white, one line per argument. */
    protected static Bitmap receipt(String... lines) {
        Bitmap b = Bitmap.createBitmap(900, 120 + 110 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(64);
        for (int i = 0; i < lines.length; i++) c.drawText(lines[i], 60, 140 + 110 * i, p);
        return b;
    }

    /** Writes the picture as a JPEG outside the app's files, as a gallery image is. */
    protected Uri galleryImage(Bitmap b) throws IOException {
        File f = File.createTempFile("gallery", ".jpg");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** Taps a button of the camera screen's bottom bar, at a user's pace (its buttons ignore a second tap within 500 ms). */
    protected void tapBottom(PartsZallaVikApplyCameraFragment camera, int id) {
        idle(600);
        View v = shownView(camera.requireView(), id);
        if (v == null) throw new AssertionError("no button shown: " + camera.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** Taps the camera screen's album button and answers the picker with the image. */
    protected void pickFromAlbum(PartsZallaVikApplyCameraFragment camera, Uri image) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tapBottom(camera, camera.getViewModel().photoPath.getValue().equals("receipt") ? R.id.album_button : R.id.album_button2);
        idle(100);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (picker == null || !Intent.ACTION_OPEN_DOCUMENT.equals(picker.intent.getAction())) throw new AssertionError("no picker");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    protected PartsZallaVikApplyCameraFragment camera() {
        waitUntil("the camera screen", () -> find(PartsZallaVikApplyCameraFragment.class) != null);
        idle(300);
        return newest(PartsZallaVikApplyCameraFragment.class);
    }

    /** Taps the date field and sets the date in the picker that opens. */
    protected void pickDate(View field, int year, int month, int day) {
        field.performClick();
        waitUntil("the date picker", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Picks the receipt picture from the album on the camera screen the register screen opens, and waits for its read-out. */
    protected void scanFromAlbum(ReceiptRegisterFragment reg, Bitmap picture) throws IOException {
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        b.btAddReceipt.performClick();
        pickFromAlbum(camera(), galleryImage(picture));
        waitUntil("the receipt read into the form", () -> find(PartsZallaVikApplyCameraFragment.class) == null
                && b.scannedReceipt.getHasImage());
    }

    /** The title in the slide-up screen's header. */
    protected static String headerTitle(androidx.fragment.app.Fragment screen) {
        for (androidx.fragment.app.Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment) {
                return ((app.databinding.BottomupHeaderBinding) ((app.ui.base.BaseFragment<?>) f).binding).titleText.getText().toString();
            }
        }
        return null;
    }

    /**
     * On the form of the sports club (row 0): registers a receipt scanned from the album with the amount on it,
     * the store, the proviso and the used date typed in, and answers NO to registering another.
     */
    protected void registerScannedReceipt(String amount) throws IOException {
        ReceiptRegisterFragment reg = openRegister(false);
        scanFromAlbum(reg, receipt("領収書", "合計 " + amount + "円", "株式会社サンプル"));
        completeAndRegister(registerBinding(reg));
    }

    /** Types the store and the proviso, picks the used date, registers the receipt and answers NO to registering another. */
    protected void completeAndRegister(PartsZallaVikApplyRegisterReceiptBinding b) {
        b.receiptAddress.setText("東京都千代田区");
        b.however.setText("施設利用料");
        pickDate(b.usedDate, 2025, 4, 1);
        idle(600);
        b.btRegisterReceipt.performClick();
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_registered_dialog_body)),
                DialogInterface.BUTTON_NEGATIVE);
        waitUntil("the register screen closed", () -> find(ReceiptRegisterFragment.class) == null);
    }

    /** What the shown table row labelled with the string shows, or null when no such row shows. */
    protected static String row(View v, int label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof com.dranora.w7.membersnaviandroidapp.views.TableRow) {
            com.dranora.w7.membersnaviandroidapp.views.TableRow r = (com.dranora.w7.membersnaviandroidapp.views.TableRow) v;
            return v.getResources().getString(label).contentEquals(r.getTextHeader()) ? r.getTextContent().toString() : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String found = row(((android.view.ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the form's button of the receipt and waits for its detail screen. */
    protected app.zallavik.ApplyConfirmReceiptFragment openDetail(int index) {
        app.zallavik.ApplyConfirmReceiptFragment before = newest(app.zallavik.ApplyConfirmReceiptFragment.class);
        formBinding(form).receiptContainer.getChildAt(index).performClick();
        waitUntil("the receipt detail", () -> newest(app.zallavik.ApplyConfirmReceiptFragment.class) != before);
        idle(300);
        return newest(app.zallavik.ApplyConfirmReceiptFragment.class);
    }
}
