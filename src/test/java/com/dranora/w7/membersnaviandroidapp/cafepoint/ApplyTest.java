/*
 * Walks the apply flow from my page with the test server behind it. A new form is filled, checked,
 * confirmed and completed, then the stored entry is reopened and updated. A saved draft is resumed
 * or dropped, and the facility menu is changed and its detail opened. Screens are found and waited
 * for by fragment class. Results are checked in the views and in what the server holds: entries
 * per member and uploaded files by name.
 */
package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.databinding.PartsZallaVikPointBinding;
import app.zallavik.PartsZallaVikApplyCompleteFragment;
import app.zallavik.PartsZallaVikApplyConfirmFragment;
import app.zallavik.PartsZallaVikApplyFragment;
import app.zallavik.ZallaVikShowDetailsFragment;
import app.zallavik.subparts.ZallaVikFragment;

/** The apply jobs from my page: the form, submit, confirm, complete, the saved draft, the menu search and detail. */
public class ApplyTest extends ApplyTestBase {

    @Test
    public void submitConfirmAndCompleteStoresTheEntryAndMyPageReopensIt() throws Exception {
        PartsZallaVikApplyFragment form = openNewApplication();
        assertEquals("the member's name is filled in", "山田", form.binding.lastNameUse.getText().toString());
        // The facility text stays hidden until a facility is picked.
        assertFalse("no facility yet", form.binding.usablePointText.isShown());
        pickFacility(form, 0);
        assertTrue(shows(form.binding.usablePointText, "ご利用施設 提携スポーツクラブ"));
        checkIntendedUses(form);
        form.binding.remarks.setText("平日夜に利用");
        String image = registerReceipt(form, "3000");
        onWifi();

        PartsZallaVikApplyConfirmFragment back = applyAndConfirm(form);
        // Going back from the first confirm screen shows that the check alone stores no entry. The
        // second pass then registers.
        confirmViews(back).applyBackButton.performClick();
        waitUntil("back in the form", () -> find(PartsZallaVikApplyConfirmFragment.class) == null);
        assertTrue("the check stores nothing", server.entries("member01").isEmpty());
        PartsZallaVikApplyConfirmFragment confirm = applyAndConfirm(form);
        confirmViews(confirm).applyExecuteButton.performClick();
        PartsZallaVikApplyCompleteFragment complete = waitFor(PartsZallaVikApplyCompleteFragment.class);

        List<Map<String, Object>> entries = server.entries("member01");
        assertEquals(1, entries.size());
        // Facility 0 in the picker yields facCd "1001", and facility 1 yields "1002" in the tests
        // below.
        assertEquals("1001", entries.get(0).get("facCd"));
        assertEquals("3000", entries.get(0).get("costUsed"));
        assertEquals("平日夜に利用", entries.get(0).get("reMarks"));
        // The name returned by registerReceipt must be a key among the server's uploaded files.
        assertTrue("the receipt image was zipped and uploaded", server.uploadedFiles().containsKey(image));

        complete.binding.button.performClick();
        waitUntil("the three screens closed", () -> find(PartsZallaVikApplyFragment.class) == null
                && find(PartsZallaVikApplyConfirmFragment.class) == null && find(PartsZallaVikApplyCompleteFragment.class) == null);
        // openScreenCount must be back to 0 once the three screens close, so no slide-up screen is
        // left open.
        waitUntil("no slide-up screen left open", () -> activity.getViewModel().openScreenCount == 0);
        // The acpNo the server gave the entry must appear on my page once it refreshes.
        String acpNo = String.valueOf(entries.get(0).get("acpNo"));
        waitUntil("my page refreshed with the entry", () -> pageHolds("受付番号 " + acpNo));

        WebView w = webView(currentScreen().getView());
        tapLink(w, link(w, "内容を見る"));
        PartsZallaVikApplyFragment stored = applyForm();
        assertEquals("平日夜に利用", stored.binding.remarks.getText().toString());
        assertEquals(1, stored.binding.receiptContainer.getChildCount());
        assertEquals(acpNo, String.valueOf(stored.getViewModel().getCafePointEntry().getAcpNo()));
        assertTrue("a stored entry keeps its facility", shows(stored.binding.usablePointText, "ご利用施設 提携スポーツクラブ"));
        // A stored entry keeps its facility, so the menu search button is hidden.
        assertFalse(stored.binding.menuSearchButton.isShown());

        // Changed and applied again, the stored entry is updated.
        stored.binding.remarks.setText("土日に利用");
        checkIntendedUses(stored);
        confirmViews(applyAndConfirm(stored)).applyExecuteButton.performClick();
        waitFor(PartsZallaVikApplyCompleteFragment.class);
        // Still one entry: applying the reopened entry updates it instead of adding another.
        assertEquals(1, server.entries("member01").size());
        assertEquals("土日に利用", server.entries("member01").get(0).get("reMarks"));
    }

    @Test
    public void aSavedDraftOffersToGoOnOrStartANewApplication() {
        PartsZallaVikApplyFragment first = openNewApplication();
        // Back does not close the form; only the header's close button does.
        activity.onBackPressed();
        idle(300);
        assertSame("back leaves the form open: only its close button ends it", first, find(PartsZallaVikApplyFragment.class));
        pickFacility(first, 0);
        checkIntendedUses(first);
        first.binding.remarks.setText("下書きの備考");
        first.binding.applyConfirmButton.performClick();
        // The receipt error shows the check ran. The form is then closed with its remarks and
        // facility kept as a draft.
        waitUntil("the server asks for a receipt", () -> first.getViewModel().getMessageLive().getValue() != null);
        closeWithHeader(first, first.binding.titleFragment.getId());
        waitUntil("the form closed", () -> find(PartsZallaVikApplyFragment.class) == null);
        SharedPreferenceRepository prefs = activity.sharedPreferenceRepository;

        WebView w = webView(currentScreen().getView());
        tapLink(w, link(w, "新しく申請する"));
        // The restart dialog offers to go on with the draft or start anew; its restart button
        // reopens the draft.
        tap(dialogShowing(activity.getString(R.string.app_point_inquiry_apply_dialog_restart_body)).getWindow().getDecorView(),
                activity.getString(R.string.app_point_inquiry_apply_dialog_restart_button));
        PartsZallaVikApplyFragment form = applyForm();
        assertEquals("the draft goes on", "下書きの備考", form.binding.remarks.getText().toString());
        assertEquals("1001", form.getViewModel().getCafePointEntry().getFacCd());
        // Changing the facility on the reopened draft must still take the menu search's result,
        // "1002".
        changeFacility(form, 1);
        assertEquals("the reopened form takes the menu search's answer", "1002", form.getViewModel().getCafePointEntry().getFacCd());

        closeWithHeader(form, form.binding.titleFragment.getId());
        waitUntil("the form closed", () -> find(PartsZallaVikApplyFragment.class) == null);
        tapLink(w, link(w, "新しく申請する"));
        tap(dialogShowing(activity.getString(R.string.app_point_inquiry_apply_dialog_restart_body)).getWindow().getDecorView(),
                activity.getString(R.string.app_point_inquiry_apply_dialog_new_button));
        form = applyForm();
        // Choosing a new application gives empty remarks, no facCd, and no saved draft left in
        // preferences.
        assertEquals("a new application starts empty", "", form.binding.remarks.getText().toString());
        String facCd = form.getViewModel().getCafePointEntry().getFacCd();
        assertTrue(facCd == null || facCd.isEmpty());
        assertFalse(prefs.isCafePointEntrySaved());
    }

    @Test
    public void changingTheMenuAsksThenClearsPointsAndReceiptsAndTheDetailShowsItsText() throws Exception {
        PartsZallaVikApplyFragment form = openNewApplication();
        pickFacility(form, 0);
        assertTrue(shows(form.binding.usablePointText, "提携スポーツクラブ"));
        ZallaVikFragment inquiry = (ZallaVikFragment) form.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZallaVikFragment).findFirst().get();
        PartsZallaVikPointBinding points = (PartsZallaVikPointBinding) inquiry.binding;
        // Picking the first facility turns the empty points into "0".
        assertEquals("the first choice fills the empty points", "0", points.pointEditText.getText().toString());
        points.pointEditText.setText("2000");
        registerReceipt(form, "2000");
        assertEquals(1, form.binding.receiptContainer.getChildCount());

        // Changing the facility resets the points to 0 and removes every registered receipt.
        changeFacility(form, 1);
        assertEquals("1002", form.getViewModel().getCafePointEntry().getFacCd());
        assertTrue(shows(form.binding.usablePointText, "その他の施設"));
        assertEquals("points go back to 0", "0", points.pointEditText.getText().toString());
        assertEquals("receipts are cleared", 0, form.binding.receiptContainer.getChildCount());

        // The points block's confirm button opens the menu's detail. Its button container closes
        // the detail and leaves the form open.
        points.confirmButton.performClick();
        ZallaVikShowDetailsFragment details = waitFor(ZallaVikShowDetailsFragment.class);
        assertTrue(shows(details.requireView(), "スポーツ施設の利用料"));
        ((app.databinding.ZallaVikDetailsBinding) details.binding).buttonContainer.performClick();
        waitUntil("the detail closed", () -> find(ZallaVikShowDetailsFragment.class) == null);
        assertTrue(find(PartsZallaVikApplyFragment.class) != null);
    }
}
