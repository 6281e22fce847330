package com.dranora.w7.membersnaviandroidapp.cafepoint;

import android.webkit.WebView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.account.AccountTestBase;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import org.robolectric.Shadows;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.zallavik.PartsZallaVikApplyConfirmFragment;
import app.zallavik.PartsZallaVikApplyFragment;
import app.zallavik.ReceiptRegisterFragment;
import app.zallavik.ZallaVikMenuSearchFragment;

/** The apply jobs' way in: member01 signed in, my page's cafeteria page, a tap on one of its apply links. */
public abstract class ApplyTestBase extends AccountTestBase {

    protected MainActivity activity;

    /** Signs in as member01 and opens the my page tab's cafeteria page; returns its web view. */
    protected WebView cafeteriaPage() {
        activity = start();
        signInThroughHeader("member01", "password01");
        // The home page reloads for the member; leaving it mid-load lets its finish reach a detached view.
        pageShowing(currentScreen(), "ようこそ 山田");
        idle(300);
        activity.findViewById(R.id.btn_bottomsheet_mypage).performClick();
        waitUntil("my page", () -> currentScreen() instanceof MyPageFragment);
        WebView w = pageShowing(currentScreen(), "カフェテリアプラン");
        tapLink(w, server.baseUrl() + "mypage/cafeteria/");
        return pageShowing(currentScreen(), "新しく申請する");
    }

    /** The address of the page's link with the text, as the page gives it. */
    protected String link(WebView w, String text) {
        String page = Shadows.shadowOf(w).getLastLoadDataWithBaseURL().data;
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        if (!m.find()) throw new AssertionError("no link " + text + " in " + page);
        String href = m.group(1).replace("&amp;", "&");
        return href.startsWith("http") ? href : server.baseUrl() + href.replaceFirst("^/", "");
    }

    /** From my page, taps the cafeteria page's link for a new application and waits for the apply form. */
    protected PartsZallaVikApplyFragment openNewApplication() {
        WebView w = cafeteriaPage();
        tapLink(w, link(w, "新しく申請する"));
        return applyForm();
    }

    protected PartsZallaVikApplyFragment applyForm() {
        return waitFor(PartsZallaVikApplyFragment.class);
    }

    /** Waits for the slide-up screen of the type; a closed one stays added below the open one, so the latest counts. */
    protected <T extends androidx.fragment.app.Fragment> T waitFor(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> newest(type) != null);
        idle(300);
        return newest(type);
    }

    /** Opens the menu search, picks the row and goes on. */
    protected void pickFacility(PartsZallaVikApplyFragment form, int row) {
        openMenuSearchAndPick(form, row);
        menuSearchClosed();
    }

    /** Picks another facility than the one chosen, answering yes to the question that asks first. */
    protected void changeFacility(PartsZallaVikApplyFragment form, int row) {
        openMenuSearchAndPick(form, row);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_menu_search_dialog_check_menu_changed_message)),
                android.content.DialogInterface.BUTTON_POSITIVE);
        menuSearchClosed();
    }

    private void openMenuSearchAndPick(PartsZallaVikApplyFragment form, int row) {
        org.junit.Assert.assertTrue("the menu search button shows", form.binding.menuSearchButton.isShown());
        form.binding.menuSearchButton.performClick();
        ZallaVikMenuSearchFragment search = waitFor(ZallaVikMenuSearchFragment.class);
        search.tableRows[row].findViewById(R.id.radio_header).performClick();
        ((app.databinding.ZallaVikMenuSearchBinding) search.binding).goNextButton.performClick();
    }

    private void menuSearchClosed() {
        waitUntil("menu search closed", () -> find(ZallaVikMenuSearchFragment.class) == null);
        idle(300);
    }

    protected void checkIntendedUses(PartsZallaVikApplyFragment form) {
        for (int i = 0; i < form.binding.listIntendedUse.getChildCount(); i++) {
            android.widget.CheckBox box = form.binding.listIntendedUse.getChildAt(i).findViewById(R.id.check_box);
            if (!box.isChecked()) box.performClick();
        }
    }

    /**
     * Opens the receipt register screen from the form and hands back the receipt that screen returns once its image
     * is taken and its fields are filled (that screen's own job, with camera and OCR, is ReceiptTest's): a JPEG saved
     * in filesDir under the name the register screen was given, used yesterday, the amount also the points applied
     * for. Answers no to "register another?". Returns the image name.
     */
    protected String registerReceipt(PartsZallaVikApplyFragment form, String amount) throws java.io.IOException {
        form.binding.btRegisterReceipt.performClick();
        ReceiptRegisterFragment register = waitFor(ReceiptRegisterFragment.class);
        String image = register.requireArguments().getString("memberId") + "-001.jpg";
        java.io.File file = new java.io.File(activity.getFilesDir(), image);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        android.os.Bundle result = new android.os.Bundle();
        result.putString("rcptNo", register.requireArguments().getString("rcptNo"));
        result.putString("rcptImgList", image);
        result.putString("rcptAddress", "東京都");
        result.putString("usedDate", java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        result.putString("recieptAmount", amount);
        result.putString("pointAmount", amount);
        result.putString("rcptIssuer", "提携スポーツクラブ");
        result.putString("however", "利用料");
        result.putString("userList", "山田 太郎\t0");
        result.putString("remarks", "");
        result.putString("status", register.requireArguments().getString("status"));
        result.putString("upLoadFileNames", image);
        register.getParentFragmentManager().setFragmentResult(register.requireArguments().getString("backResultKey"), result);
        press(dialogShowing(activity.getString(R.string.app_point_inquiry_register_receipt_registered_dialog_body)),
                android.content.DialogInterface.BUTTON_NEGATIVE);
        waitUntil("register screen closed", () -> find(ReceiptRegisterFragment.class) == null);
        return image;
    }

    /** The device on Wi-Fi. */
    protected void onWifi() {
        network(android.net.NetworkCapabilities.TRANSPORT_WIFI);
    }

    protected void network(int transport) {
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(transport);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Whether my page's web view was last given a page holding the text. */
    protected boolean pageHolds(String text) {
        WebView w = webView(currentScreen().getView());
        return w != null && Shadows.shadowOf(w).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(w).getLastLoadDataWithBaseURL().data.contains(text);
    }

    /** Presses the apply button and waits for the confirm screen. */
    protected PartsZallaVikApplyConfirmFragment applyAndConfirm(PartsZallaVikApplyFragment form) {
        form.binding.applyConfirmButton.performClick();
        return waitFor(PartsZallaVikApplyConfirmFragment.class);
    }

    protected static app.databinding.PartsZallaVikApplyConfirmBinding confirmViews(PartsZallaVikApplyConfirmFragment confirm) {
        return (app.databinding.PartsZallaVikApplyConfirmBinding) confirm.binding;
    }

    /** The header's close button of a slide-up screen. */
    protected void closeWithHeader(app.ui.base.BaseFragment<?> screen, int headerContainerId) {
        app.ui.base.BaseFragment<?> header = (app.ui.base.BaseFragment<?>) screen.getChildFragmentManager().findFragmentById(headerContainerId);
        ((app.databinding.BottomupHeaderBinding) header.binding).btnClose.performClick();
    }

    /** Taps the view showing the text (a dialog's custom button). */
    protected static void tap(android.view.View root, String text) {
        android.view.View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        v.performClick();
    }

    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Registers the form's entry straight with the server, as the member's applying on the site would. */
    protected void registerElsewhere(PartsZallaVikApplyFragment form) throws java.io.IOException {
        java.util.Map<String, String> f = new java.util.LinkedHashMap<>(form.getViewModel().getCafePointEntry().toMap());
        f.put("checkFlg", "1");
        String cost = form.binding.costUsed.getText().toString();
        f.put("costUsed", cost.isEmpty() ? form.getViewModel().getCafePointEntry().getCostUsed() : cost);
        StringBuilder body = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : f.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(java.net.URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        kotlin.Triple<String, String, String> cookies = activity.sharedPreferenceRepository.getCookies();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "appapi/v3/cafe-point/entry/regist").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Cookie", "_w_sk=" + cookies.getFirst() + "; _w_ssk=" + cookies.getSecond() + "; _w_psk=" + cookies.getThird());
        c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        if (!answer.contains("000000")) throw new AssertionError(answer);
    }
}
