/*
 * Checks every field rule of the receipt register screen in one pass, and then a receipt that
 * passes them all. Every invalid value is entered at once and a single register press is made. The
 * register view model's getReceiptDate value then holds all the messages, joined by newlines in
 * the form's field order, and the apply form gets no receipt. The same screen is then filled
 * validly, with the user rows, relationship, scanned receipt, dates and an evidence picture. The
 * second register press clears the messages and hands a receipt back to the form, where its stored
 * fields are checked.
 */
package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranora.w7.membersnaviandroidapp.R;

import org.junit.Test;

import app.databinding.ApplyReceiptUsersBinding;
import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;
import app.zallavik.ReceiptRegisterFragment;
import app.zallavik.subparts.ReceiptUsersFragment;

/** The receipt form's checks: each field's message, in the form's order, and no receipt handed back until all pass. */
public class ReceiptRulesTest extends ReceiptTestBase {

    /**
     * Each user row is a fragment inside its own FragmentContainerView child of the users
     * container, so the row index is the child index.
     */
    private static ApplyReceiptUsersBinding userRow(PartsZallaVikApplyRegisterReceiptBinding b, int row) {
        ReceiptUsersFragment f = app.ui.base.FragmentContainerViewsKt.getFragment((androidx.fragment.app.FragmentContainerView) b.pointUsers.getChildAt(row));
        return (ApplyReceiptUsersBinding) f.binding;
    }

    private String label(int id) {
        // The messages start with the field label and a full-width colon, so labels are built here
        // in the same form.
        return activity.getString(id) + "：";
    }

    @Test
    public void eachFieldsCheckShowsItsMessageAndOnlyAValidReceiptGoesBack() throws Exception {
        formWithFacility(1);
        ReceiptRegisterFragment reg = openRegister(true);
        PartsZallaVikApplyRegisterReceiptBinding b = registerBinding(reg);
        assertTrue(b.usedCount.isShown());
        ApplyReceiptUsersBinding firstUser = userRow(b, 0);
        assertEquals("the applicant is the first user", "山田 太郎", firstUser.fullName.getText().toString());
        // Each value below breaks one rule: the name is empty, 12a is not digits, 12345678 has 8
        // digits, and the issuer text is 201 characters long. The however text is 86 characters,
        // the used count 1000 has 4 digits and the remarks are 1001 characters. The image, store,
        // receipt date and used date fields are left empty.
        firstUser.fullName.setText("");
        b.receiptAmount.setText("12a");
        b.pointAmount.setText("12345678");
        b.receiptIssuer.setText("株".repeat(201));
        b.however.setText("但".repeat(86));
        b.usedCount.setText("1000");
        b.remarks.setText("備".repeat(1001));
        b.btRegisterReceipt.performClick();
        idle(300);
        String errors = reg.getRegisterViewModel().getReceiptDate().getValue();
        String[] expected = {
                label(R.string.app_point_inquiry_register_receipt_image) + "登録をお願いします",
                label(R.string.app_point_inquiry_register_receipt_store_name) + "入力をお願いします",
                label(R.string.app_point_inquiry_register_receipt_date) + "入力をお願いします",
                label(R.string.app_point_inquiry_register_receipt_used_date) + "入力をお願いします",
                label(R.string.app_point_inquiry_register_receipt_amount) + "領収金額は半角数字で入力してください",
                label(R.string.app_point_inquiry_register_receipt_point_amount) + "7桁以内で入力してください",
                label(R.string.app_point_inquiry_register_receipt_issuer) + "200文字以内で入力してください",
                label(R.string.app_point_inquiry_register_receipt_however) + "85文字以内で入力してください",
                activity.getString(R.string.app_point_inquiry_register_receipt_oo_image_register, "明細書") + "：登録をお願いします",
                activity.getString(R.string.app_point_inquiry_register_receipt_user) + " " + label(R.string.app_point_inquiry_register_receipt_full_name) + "入力をお願いします",
                label(R.string.app_point_inquiry_register_receipt_used_count) + "3桁以内で入力してください",
                label(R.string.app_point_inquiry_remarks) + "1000文字以内で入力してください"};
        // The whole joined text is compared, so a message that is missing, extra or out of order
        // fails the test.
        assertEquals(String.join("\n", expected), errors);
        assertTrue("the messages show on the form", shows(reg.requireView(), expected[0]));
        // Failed checks leave the form's receipt list empty, so no receipt was handed back.
        assertEquals("nothing went back", 0, formBinding(form).receiptContainer.getChildCount());

        // A second user row with a name needs a relationship; ten rows are the most.
        for (int i = 1; i < 10; i++) {
            assertTrue(b.btAddUser.isShown());
            b.btAddUser.performClick();
            // Past the button's 500 ms guard against double taps on the app's clock, however slow the machine.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        }
        assertFalse(b.btAddUser.isShown());
        firstUser.fullName.setText("山田 太郎");
        ApplyReceiptUsersBinding second = userRow(b, 1);
        second.fullName.setText("山田 花子");
        b.btRegisterReceipt.performClick();
        idle(300);
        // Naming a second user without choosing its relationship gives its own message, checked
        // with contains because other messages may still be in the text.
        assertTrue(reg.getRegisterViewModel().getReceiptDate().getValue().contains(activity.getString(R.string.app_point_inquiry_register_receipt_user)
                + " " + label(R.string.app_point_inquiry_register_receipt_user_relation_to_member) + "選択してください"));
        // Spinner position 2 becomes the relationship value 2 in the stored user list.
        second.relationship.setSelection(2);

        scanFromAlbum(reg, receipt("領収書", "2025年4月1日", "合計 1,234円", "株式会社サンプル"));
        b.receiptAddress.setText("東京都千代田区");
        b.receiptIssuer.setText("株式会社サンプル");
        b.however.setText("施設利用料");
        b.pointAmount.setText("1000");
        b.usedCount.setText("2");
        b.remarks.setText("");
        // The picked dates are stored in basic form, such as 20250401 and 20250402, as the
        // assertions below show.
        pickDate(b.receiptDate, 2025, 4, 1);
        pickDate(b.usedDate, 2025, 4, 2);
        b.evidenceImage1.performClick();
        app.zallavik.PartsZallaVikApplyCameraFragment camera = camera();
        pickFromAlbum(camera, galleryImage(receipt("明細書")));
        waitUntil("the evidence thumbnail", () -> ((app.databinding.PartsZallaVikApplyCameraBinding) camera.binding).evidenceImage1.getHasImage());
        tapBottom(camera, R.id.entry_button);
        waitUntil("the evidence image in the form", b.evidenceImage1::getHasImage);
        // Gives the form time to take in the evidence picture before the register press.
        idle(600);
        b.btRegisterReceipt.performClick();
        dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_registered_dialog_body));
        // A receipt that passes the checks leaves no message text at all, null rather than empty.
        assertNull(reg.getRegisterViewModel().getReceiptDate().getValue());
        // The form's amount used is the point amount entered, 1000, and not the 1,234 read from
        // the scanned receipt.
        assertEquals("1000", formBinding(form).costUsed.getText().toString());
        com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm receipt =
                form.getViewModel().getCafePointEntry().getRcptFormArray()[0];
        assertEquals("20250401", receipt.getRcptDate());
        assertEquals("20250402", receipt.getUsedDate());
        assertEquals("2", receipt.getUsedCount());
        assertEquals(1, receipt.getEvidenceImgList().length);
        assertEquals(2, receipt.getUserList().length);
        // The first user, the applicant, is stored with relationship 1, and the chosen spinner row
        // gives the second user relationship 2.
        assertEquals("1", receipt.getUserList()[0].getMemberRelationship());
        assertEquals("spinner row 2 is the second relationship", "2", receipt.getUserList()[1].getMemberRelationship());
    }
}
