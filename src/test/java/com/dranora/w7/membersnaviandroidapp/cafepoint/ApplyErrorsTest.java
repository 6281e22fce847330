/*
 * Checks what each kind of server answer leads to, both at the check before the confirm screen and
 * at the registration after it. filledForm builds a form with a facility, the intended uses, one
 * receipt and Wi-Fi. Each test then makes the server answer with input errors, a duplicate
 * receipt, an entry changed elsewhere, an ended session, no connection or maintenance. It checks
 * the dialog or message shown, which screen stays open and what the server stored.
 */
package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.NetworkCapabilities;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;

import org.junit.Test;

import app.zallavik.PartsZallaVikApplyCompleteFragment;
import app.zallavik.PartsZallaVikApplyConfirmFragment;
import app.zallavik.PartsZallaVikApplyFragment;

/** What the server's answers to the check and the registration lead to. */
public class ApplyErrorsTest extends ApplyTestBase {

    /**
     * Only the receipt amount varies. Wi-Fi is set last so that submitting asks no mobile-data
     * question.
     */
    private PartsZallaVikApplyFragment filledForm(String amount) throws Exception {
        PartsZallaVikApplyFragment form = openNewApplication();
        pickFacility(form, 0);
        checkIntendedUses(form);
        registerReceipt(form, amount);
        onWifi();
        return form;
    }

    private String errorShown(PartsZallaVikApplyFragment form) {
        // The form's error text is its view model's message; null means no error is shown.
        return form.getViewModel().getMessageLive().getValue();
    }

    @Test
    public void inputErrorsOfTheCheckAndOfTheRegistrationShowInTheForm() throws Exception {
        PartsZallaVikApplyFragment form = openNewApplication();
        pickFacility(form, 0);
        checkIntendedUses(form);
        // No receipt is registered, so the server's check rejects the form with the receipt
        // message.
        onWifi();
        form.binding.applyConfirmButton.performClick();
        waitUntil("the check's input error", () -> errorShown(form) != null);
        assertTrue(errorShown(form), errorShown(form).contains("領収書：1枚以上登録してください"));
        assertTrue(shows(form.requireView(), "領収書：1枚以上登録してください"));
        // A failed check keeps the confirm screen from opening.
        assertNull(find(PartsZallaVikApplyConfirmFragment.class));

        // With a receipt the check passes; then the points open to apply shrink before the registration.
        registerReceipt(form, "3000");
        PartsZallaVikApplyConfirmFragment confirm = applyAndConfirm(form);
        assertNull("the form's error cleared", errorShown(form));
        // The member's cafePoint is lowered to 1000 after the check passed, so only the
        // registration rejects the entry. The app returns to the form with that error, and no
        // entry is stored.
        server.member("member01").cafePoint = 1000;
        confirmViews(confirm).applyExecuteButton.performClick();
        waitUntil("back in the form", () -> find(PartsZallaVikApplyConfirmFragment.class) == null);
        waitUntil("the registration's input error", () -> errorShown(form) != null);
        assertTrue(errorShown(form), errorShown(form).contains("申請可能ポイント（1000P）を超えています"));
        assertTrue(server.entries("member01").isEmpty());
    }

    @Test
    public void aDuplicateReceiptAndMobileDataAskBeforeGoingOn() throws Exception {
        PartsZallaVikApplyFragment form = filledForm("3000");
        // registerElsewhere makes a matching entry exist on the server, and cellular transport
        // brings up the mobile-data question. At the check, the duplicate question comes first,
        // then the mobile-data one.
        registerElsewhere(form);
        network(NetworkCapabilities.TRANSPORT_CELLULAR);

        form.binding.applyConfirmButton.performClick();
        press(dialogShowing("同じ内容の領収書が申請済みです。"), DialogInterface.BUTTON_POSITIVE);
        press(dialogShowing("モバイルデータ通信で約"), DialogInterface.BUTTON_POSITIVE);
        PartsZallaVikApplyConfirmFragment confirm = waitFor(PartsZallaVikApplyConfirmFragment.class);

        confirmViews(confirm).applyExecuteButton.performClick();
        // The duplicate question is asked again at the registration. Accepting it stores a second
        // entry beside the one made elsewhere, hence 2.
        press(dialogShowing("同じ内容の領収書が申請済みです。"), DialogInterface.BUTTON_POSITIVE);
        waitFor(PartsZallaVikApplyCompleteFragment.class);
        assertEquals(2, server.entries("member01").size());
    }

    @Test
    public void anEntryChangedElsewhereMeanwhileShowsTheServersMessage() throws Exception {
        PartsZallaVikApplyFragment form = filledForm("3000");
        // The form is closed and the same application is reopened from the cafeteria page's
        // view-contents link. registerElsewhere then changes that entry on the server behind the
        // reopened form, so the check answers with the changed-elsewhere message.
        registerElsewhere(form);
        closeWithHeader(form, form.binding.titleFragment.getId());
        waitUntil("the form closed", () -> find(PartsZallaVikApplyFragment.class) == null);
        android.webkit.WebView w = webView(currentScreen().getView());
        tapLink(w, server.baseUrl() + "mypage/cafeteria/");
        w = pageShowing(currentScreen(), "内容を見る");
        tapLink(w, link(w, "内容を見る"));
        PartsZallaVikApplyFragment stored = applyForm();
        checkIntendedUses(stored);
        registerElsewhere(stored);

        stored.binding.applyConfirmButton.performClick();
        dialogShowing("申請内容が他で更新されています。");
        assertNull(find(PartsZallaVikApplyConfirmFragment.class));
    }

    @Test
    public void anEndedSessionShowsTheCriticalErrorDialogAtTheRegistrationAndAtTheCheck() throws Exception {
        PartsZallaVikApplyFragment form = filledForm("3000");
        PartsZallaVikApplyConfirmFragment confirm = applyAndConfirm(form);
        // Sessions end between the check and the registration, so the registration is the first
        // call to meet the ended session.
        server.expireSessions();
        confirmViews(confirm).applyExecuteButton.performClick();
        android.app.Dialog first = dialogShowing(activity.getString(R.string.app_dilaog_critical_error_body));
        assertNull(find(PartsZallaVikApplyCompleteFragment.class));
        assertTrue(server.entries("member01").isEmpty());

        press(first, DialogInterface.BUTTON_POSITIVE);
        confirmViews(confirm).applyBackButton.performClick();
        waitUntil("back in the form", () -> find(PartsZallaVikApplyConfirmFragment.class) == null);
        form.binding.applyConfirmButton.performClick();
        // The first dialog stays the latest until a new one opens, so requiring a different,
        // showing dialog proves the check raised its own critical error dialog.
        waitUntil("the critical error dialog again", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != first && d != null && d.isShowing() && shows(d.getWindow().getDecorView(), activity.getString(R.string.app_dilaog_critical_error_body));
        });
        assertNull(find(PartsZallaVikApplyConfirmFragment.class));
    }

    @Test
    public void noConnectionShowsTheOfflineDialogAtTheCheckAndAtTheRegistration() throws Exception {
        PartsZallaVikApplyFragment form = filledForm("3000");
        PartsZallaVikApplyConfirmFragment confirm = applyAndConfirm(form);
        // With the server stopped, both calls fail to connect. The offline dialog must appear at
        // the registration and again at the check after going back.
        server.stop();
        confirmViews(confirm).applyExecuteButton.performClick();
        press(dialogShowing(activity.getString(R.string.app_dialog_offline_body)), DialogInterface.BUTTON_POSITIVE);
        assertNull(find(PartsZallaVikApplyCompleteFragment.class));
        confirmViews(confirm).applyBackButton.performClick();
        waitUntil("back in the form", () -> find(PartsZallaVikApplyConfirmFragment.class) == null);
        form.binding.applyConfirmButton.performClick();
        dialogShowing(activity.getString(R.string.app_dialog_offline_body));
        assertNull(find(PartsZallaVikApplyConfirmFragment.class));
    }

    @Test
    public void maintenanceClosesTheFormAndShowsTheMaintenanceScreen() throws Exception {
        PartsZallaVikApplyFragment form = filledForm("3000");
        PartsZallaVikApplyConfirmFragment confirm = applyAndConfirm(form);
        server.setMaintenance(true);
        // Errors thrown on the main thread from here on are collected, and the test requires that
        // none occur during the switch to maintenance.
        java.util.List<Throwable> errors = mainThreadErrors();
        confirmViews(confirm).applyExecuteButton.performClick();
        waitUntil("maintenance screen", () -> currentScreen() instanceof ServerMaintenanceFragment);
        waitUntil("the apply screens closed", () -> find(PartsZallaVikApplyConfirmFragment.class) == null
                && find(PartsZallaVikApplyFragment.class) == null);
        // It stays, shown once: its own page keeps the member's session as any page does.
        androidx.fragment.app.Fragment shown = currentScreen();
        // After two idle seconds the same maintenance fragment must still be current, so it was
        // neither replaced nor shown a second time.
        idle(2000);
        assertSame(shown, currentScreen());
        assertEquals(java.util.List.of(), errors);
    }
}
