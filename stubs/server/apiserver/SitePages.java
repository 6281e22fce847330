// Stands in for the members' site pages that the app's web views load: home, search, my page, the
// other tab's menu pages, login help and FAQ, first registration, member confirmation, password
// reminder, the maintenance page, the session transfer page and a partner's page on another domain.
// Members' pages check the session cookies and send them back while the session lives; without one
// they redirect to /login/.
package apiserver;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the members' site HTML pages for every path that the API routes in StubApiServer do not
 * claim. serve tries, in order, the maintenance page paths, the maintenance switch (a redirect to
 * /mainte.html that re-sends a live session's cookies), the appSession/page transfer that turns
 * the app's session values into cookies, and the partner page that sets its own ptsid cookie.
 * After those it looks the session up through Members.find, and a members-only path without a
 * session redirects to /login/?page= with that path. Fixed pages come from STATIC and the rest
 * from the switch, and page wraps each body in one HTML shell and sends the session's cookies back
 * while it lives. A password change takes two requests that share Session.pendingPassword:
 * update-confirm checks the new password and stores it, then a POST to update-complete applies it
 * and redirects to a GET of the same path.
 */
final class SitePages {
    /** path: {title, body, "1" when only signed-in members may see it}. */
    private static final Map<String, String[]> STATIC = Map.ofEntries(
            Map.entry("login/", new String[] {"ログイン", "<p>アプリのログイン画面からログインしてください。</p>", "0"}),
            Map.entry("faq/", new String[] {"よくある質問", "<dl><dt>ポイントの有効期限は？</dt><dd>付与から2年間です。</dd>"
                    + "<dt>ログインできません</dt><dd><a href=\"/faq/faq-login.html\">ログインに関する質問</a>をご覧ください。</dd></dl>", "0"}),
            Map.entry("faq/faq-login.html", new String[] {"ログインに関するよくある質問", "<dl id=\"faq_answer\">"
                    + "<dt>パスワードを忘れました</dt><dd><a href=\"/pass-remind/register/\">パスワード再設定</a>から手続きしてください。</dd>"
                    + "<dt>IDがロックされました</dt><dd>パスワードを5回続けて間違えるとロックされます。パスワード再設定で解除できます。</dd></dl>", "0"}),
            Map.entry("guide/index_d.html", new String[] {"ご利用ガイド", "<p>会員証の提示やWeb申込みでサービスをご利用いただけます。</p>", "0"}),
            Map.entry("guide/user-policy/", new String[] {"利用規約", "<p>本規約は会員サービスの利用条件を定めるものです。</p>", "0"}),
            Map.entry("privacy/", new String[] {"プライバシーポリシー", "<p>お預かりした個人情報は会員サービスの提供にのみ利用します。</p>", "0"}),
            Map.entry("tokusho/", new String[] {"特定商取引法に基づく表記", "<p>販売事業者：ドラノラ株式会社</p>", "0"}),
            Map.entry("info/", new String[] {"お知らせ", "<ul><li>システムメンテナンスのお知らせ</li><li>新しい提携施設が加わりました</li></ul>", "0"}),
            Map.entry("appJournalView.html", new String[] {"ジャーナル", "<article><h2>春のおでかけ特集</h2><p>会員価格で楽しめる施設をご紹介します。</p></article>", "0"}),
            Map.entry("shop/", new String[] {"提携ショップ", "<p>提携ショップの会員価格をご案内します。</p>", "0"}),
            Map.entry("coupon/", new String[] {"クーポン", "<ul><li>提携レストラン 10%割引</li><li>映画鑑賞券 500円引き</li></ul>", "1"}),
            Map.entry("acmepress_WEBBOOK.html", new String[] {"会報誌", "<p>今月の会報誌をお読みいただけます。</p>", "1"}),
            Map.entry("medical-fitness/register/", new String[] {"健康ポイント登録", "<p>健康診断の受診や運動の記録でポイントがたまります。</p>", "1"}),
            Map.entry("mypage/cafeteria/point-inquiry/apply/", new String[] {"ポイント申請", "<p>ポイント申請はアプリから行ってください。</p>", "1"}),
            Map.entry("mypage/cafeteria/point-inquiry/apply-complete/", new String[] {"申請完了", "<p>ポイント申請を受け付けました。</p>", "1"}));
    /** category, name, genre: what the search pages look through. */
    private static final String[][] CATALOGUE = {
            {"travel", "箱根の温泉旅館", "宿泊"}, {"travel", "沖縄リゾートホテル", "宿泊"}, {"travel", "京都町家ステイ", "宿泊"},
            {"life", "提携スポーツクラブ", "健康"}, {"life", "家事代行サービス", "生活"}, {"life", "英会話スクール", "自己啓発"}};

    private final StubApiServer server;

    SitePages(StubApiServer server) {
        this.server = server;
    }

    void serve(StubApiServer.Req r) throws IOException {
        String path = r.path;
        // Maintenance answers keep a live session's cookies like every other page, so the session outlives it.
        if (path.matches("mainte(\\.html|/.*)?")) {
            page(r, server.members.find(r.cookies), 200, "メンテナンス中", "<p>ただいまシステムメンテナンス中です。終了までしばらくお待ちください。</p>");
            return;
        }
        if (server.isMaintenance()) {
            Members.Session live = server.members.find(r.cookies);
            if (live != null) StubApiServer.setCookies(r.ex, live);
            StubApiServer.redirect(r.ex, "/mainte.html");
            return;
        }
        if (r.params.containsKey("appSession") && r.params.containsKey("page")) {
            transfer(r);
            return;
        }
        if (path.equals("partner/")) {
            // A partner's site on another domain: it keeps its visitor in its own cookie.
            r.ex.getResponseHeaders().add("Set-Cookie", "ptsid=" + Long.toHexString(System.nanoTime()) + "; Path=/");
            page(r, null, 200, "提携先のご案内", "<p>提携先のサービスをご案内します。</p>");
            return;
        }
        Members.Session s = server.members.find(r.cookies);
        String[] st = STATIC.get(path);
        boolean membersOnly = st != null ? st[2].equals("1")
                : path.startsWith("mypage/") || path.startsWith("memberconfirm/") || path.equals("appapi/CafeOnlineApplyList.html")
                || path.equals("acme_point/") || path.equals("mobile-id/");
        if (membersOnly && s == null) {
            StubApiServer.redirect(r.ex, "/login/?page=" + URLEncoder.encode("/" + path, StandardCharsets.UTF_8));
            return;
        }
        if (st != null) {
            page(r, s, 200, st[0], st[1]);
            return;
        }
        Members.Member m = s == null ? null : s.member;
        switch (path) {
            case "", "index.html", "appTopView.html" -> page(r, s, 200, "ホーム", m == null
                    ? "<p>会員の方はログインするとポイントや申請状況をご覧いただけます。</p>" + links("/info/", "お知らせ", "/guide/index_d.html", "ご利用ガイド")
                    : "<p class=\"welcome\">ようこそ " + esc(m.name) + " さん</p><p>保有ポイント：" + m.resolPoint + "P</p>"
                    + links("/appSearchView.html", "さがす", "/mypage/", "マイページ", "/info/", "お知らせ", "/appJournalView.html", "ジャーナル"));
            case "appSearchView.html" -> page(r, s, 200, "さがす", "<form action=\"/search/\" method=\"get\"><input name=\"keyword\">"
                    + "<button type=\"submit\">検索</button></form>" + links("/travel/", "旅行・宿泊", "/life/", "くらし・健康"));
            case "search/", "travel/", "life/" -> page(r, s, 200, "検索結果", search(path.equals("search/") ? r.p("category") : path.replace("/", ""), r.p("keyword")));
            case "mypage/" -> page(r, s, 200, "マイページ", "<p>" + esc(m.name) + " さん（会員番号 " + m.memberNo + "）</p>"
                    + "<p>保有ポイント：" + m.resolPoint + "P　その他ポイント：" + m.otherPoint + "P</p>"
                    + links("/mypage/history/acme-point-list/", "ポイント履歴", "/mypage/cafeteria/", "カフェテリアプラン",
                    "/appapi/CafeOnlineApplyList.html", "Web申請一覧", "/mypage/mail-magazine/register/", "メールマガジン",
                    "/mypage/member-info/update/", "会員情報の変更"));
            case "mypage/history/acme-point-list/", "acme_point/" -> page(r, s, 200, "ポイント", "<table><tr><th>保有ポイント</th><td>"
                    + m.resolPoint + "P</td></tr><tr><th>その他ポイント</th><td>" + m.otherPoint + "P</td></tr><tr><th>カフェテリアポイント</th><td>"
                    + m.cafePoint + "P</td></tr></table><p><a href=\"#\" onclick=\"window.print(); return false;\" target=\"_blank\">印刷する</a></p>");
            case "mypage/cafeteria/", "appapi/CafeOnlineApplyList.html" -> page(r, s, 200, "カフェテリアプラン", cafeteria(m));
            case "mobile-id/" -> page(r, s, 200, "会員証", "<div class=\"card\"><p>" + esc(m.name) + "</p><p>会員番号 " + m.memberNo + "</p></div>");
            case "mypage/mail-magazine/register/" -> {
                if (!r.p("subscribe").isEmpty()) m.mailMagazine = r.p("subscribe").equals("1");
                page(r, s, 200, "メールマガジン", "<p>メールマガジンを" + (m.mailMagazine ? "購読しています" : "購読していません") + "。</p>"
                        + links("/mypage/mail-magazine/register/?subscribe=" + (m.mailMagazine ? "0" : "1"), m.mailMagazine ? "購読をやめる" : "購読する"));
            }
            case "mypage/member-info/update/" -> page(r, s, 200, "会員情報の変更", passwordForm(null));
            case "mypage/member-info/update-confirm/" -> confirmPassword(r, s);
            case "mypage/member-info/update-complete/" -> {
                // The confirm page's form posts the change here; the site answers with this page's address, shown by a GET.
                if (r.method.equals("GET")) {
                    page(r, s, 200, "変更完了", "<p>会員情報を変更しました。</p>");
                    return;
                }
                String pw = s.pendingPassword;
                if (pw == null) {
                    page(r, s, 400, "会員情報の変更", "<p class=\"error\">変更内容がありません。もう一度入力してください。</p>" + passwordForm(null));
                    return;
                }
                m.password = pw;
                s.pendingPassword = null;
                if (m.loginFlg.equals("1")) m.loginFlg = "0";
                StubApiServer.redirect(r.ex, "/mypage/member-info/update-complete/");
            }
            case "memberconfirm/register/" -> page(r, s, 200, "会員情報の確認", "<p>氏名：" + esc(m.name) + "</p><p>メール：" + esc(m.mail)
                    + "</p><p>電話番号：" + esc(m.telNo) + "</p><div class=\"btn center\">" + links("/memberconfirm/registerconfirm/", "この内容で確認する") + "</div>");
            case "memberconfirm/registerconfirm/", "memberconfirm/registerconfirm" -> {
                if (m.loginFlg.equals("2")) m.loginFlg = "0";
                page(r, s, 200, "確認完了", "<p>会員情報の確認が完了しました。</p><div class=\"btn center\">" + links("/appTopView.html", "ホームへ") + "</div>");
            }
            case "pass-remind/register/" -> page(r, s, 200, "パスワード再設定", remindForm(null));
            case "pass-remind/register-complete/" -> {
                Members.Member who = server.members.get(r.p("id"));
                if (who == null || !who.mail.equalsIgnoreCase(r.p("mail"))) {
                    page(r, s, 200, "パスワード再設定", remindForm("IDまたはメールアドレスが登録内容と一致しません。"));
                    return;
                }
                who.locked = false;
                who.failures = 0;
                page(r, s, 200, "送信完了", "<p>パスワード再設定のご案内を " + esc(who.mail) + " に送信しました。</p>" + links("/login/", "ログインへ"));
            }
            default -> page(r, s, 404, "ページが見つかりません", "<p>お探しのページは見つかりませんでした。</p>");
        }
    }

    /** The session transfer page: takes the app's session (appSession) into cookies and opens page. */
    private void transfer(StubApiServer.Req r) throws IOException {
        Map<String, String> named = new LinkedHashMap<>();
        StubApiServer.parseQuery(r.p("appSession"), named);
        Members.Session s = server.members.find(named);
        if (s != null) StubApiServer.setCookies(r.ex, s);
        String page = r.p("page");
        StubApiServer.redirect(r.ex, page.startsWith("/") && !page.startsWith("//") ? page : "/appTopView.html");
    }

    private void confirmPassword(StubApiServer.Req r, Members.Session s) throws IOException {
        String pw = r.p("newPassword");
        String error = !pw.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{8,32}") ? "パスワードは英字と数字を含む8～32文字で入力してください。"
                : !pw.equals(r.p("newPassword2")) ? "確認用パスワードが一致しません。"
                : pw.equals(s.member.password) ? "現在と異なるパスワードを入力してください。" : null;
        if (error != null) {
            page(r, s, 200, "会員情報の変更", passwordForm(error));
            return;
        }
        s.pendingPassword = pw;
        page(r, s, 200, "変更内容の確認", "<script>var ps = {\"id\":\"" + esc(s.member.id) + "\",\"newPassword\":\"" + pw + "\"};</script>"
                + "<p>パスワードを変更します。よろしいですか？</p><form action=\"/mypage/member-info/update-complete/\" method=\"post\"><button type=\"submit\">変更する</button></form>");
    }

    private static String passwordForm(String error) {
        return (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form action=\"/mypage/member-info/update-confirm/\" method=\"get\"><p>新しいパスワード <input type=\"password\" name=\"newPassword\"></p>"
                + "<p>確認用 <input type=\"password\" name=\"newPassword2\"></p><button type=\"submit\">確認</button></form>";
    }

    private static String remindForm(String error) {
        return (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form action=\"/pass-remind/register-complete/\" method=\"get\"><p>ID <input name=\"id\"></p>"
                + "<p>メールアドレス <input name=\"mail\"></p><button type=\"submit\">送信</button></form>";
    }

    private String cafeteria(Members.Member m) {
        String[] period = CafePoints.period();
        StringBuilder b = new StringBuilder("<ul class=\"apply\">");
        for (CafePoints.Entry e : server.cafePoints.of(m.id)) {
            String q = "menuCode1=" + e.f("menuCd1") + "&menuCode2=" + e.f("menuCd2") + "&menuCode3=" + e.f("menuCd3")
                    + "&pointSt=" + e.f("from") + "&pointEd=" + e.f("to") + "&facilityCd=" + e.f("facCd") + "&acceptNo=" + e.acpNo
                    + "&sttCd=" + e.sttCd + "&facNo=" + or(e.f("facNo"), "1") + "&roomNo=" + or(e.f("roomNo"), "0")
                    + "&fundCd=1&menuNo=" + or(e.f("menuNo"), "1") + "&menuTyp=1&menuCd0=00&tckKb=0&editMode=" + (e.sttCd.equals("1") ? "1" : "0");
            b.append("<li>受付番号 ").append(e.acpNo).append("　").append(esc(e.f("hotelUsed"))).append("　").append(esc(e.f("costUsed")))
                    .append("円　申請中 <a href=\"/mypage/cafeteria/point-inquiry/apply/?").append(q.replace("&", "&amp;")).append("\">内容を見る</a></li>");
        }
        return b.append("</ul>").append(links("/mypage/cafeteria/point-inquiry/apply/?menuCode1=" + CafePoints.MENU_CD1 + "&menuCode2="
                + CafePoints.MENU_CD2 + "&menuCode3=" + CafePoints.MENU_CD3 + "&pointSt=" + period[0] + "&pointEd=" + period[1], "新しく申請する"))
                .append("<p>申請可能なカフェテリアポイント：").append(server.cafePoints.applicable(m)).append("P</p>").toString();
    }

    private static String search(String category, String keyword) {
        StringBuilder b = new StringBuilder("<ul class=\"result\">");
        int n = 0;
        for (String[] c : CATALOGUE) {
            if ((category.isEmpty() || c[0].equals(category)) && (keyword.isEmpty() || c[1].contains(keyword) || c[2].contains(keyword))) {
                b.append("<li>").append(esc(c[1])).append("（").append(c[2]).append("）</li>");
                n++;
            }
        }
        return "<p>" + n + "件見つかりました。</p>" + b.append("</ul>");
    }

    private static String or(String v, String fallback) {
        return v.isEmpty() ? fallback : v;
    }

    private static String links(String... hrefLabels) {
        StringBuilder b = new StringBuilder("<ul class=\"links\">");
        for (int k = 0; k + 1 < hrefLabels.length; k += 2) {
            b.append("<li><a href=\"").append(hrefLabels[k].replace("&", "&amp;")).append("\">").append(hrefLabels[k + 1]).append("</a></li>");
        }
        return b.append("</ul>").toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Writes a page; while a session lives, its cookies go back with it, as the app's web view checks. */
    private static void page(StubApiServer.Req r, Members.Session s, int code, String title, String body) throws IOException {
        if (s != null) StubApiServer.setCookies(r.ex, s);
        String html = "<!DOCTYPE html><html lang=\"ja\"><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title + "</title>"
                + "<style>body{font-family:sans-serif;margin:0;color:#222}main{padding:12px}h1{font-size:20px}"
                + "a{color:#0a58ca}.error{color:#c00}</style></head><body><header><a href=\"/appTopView.html\">会員サイト</a></header>"
                + "<div id=\"bred\"><a href=\"/appTopView.html\">ホーム</a> &gt; " + title + "</div><main id=\"main\"><h1>" + title + "</h1>"
                + body + "</main><footer>&copy; Dranora</footer></body></html>";
        StubApiServer.send(r.ex, code, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
