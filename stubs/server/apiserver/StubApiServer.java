// Stands in for the members' site and its app API server (json/v4/AccessControl.json, appapi/v3/*,
// php/ReceiptImage*.php and the site pages the web views load): a small working replacement that
// listens on 127.0.0.1 only, for the tests and the run command.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class StubApiServer {
    public static final int DEFAULT_PORT = 18080;
    /** System property read at start: true starts the server in maintenance. */
    public static final String MAINTENANCE_PROPERTY = "apiserver.maintenance";
    /** Largest receipt zip accepted; a larger one answers 010006. */
    public static final int UPLOAD_LIMIT = 50 * 1024 * 1024;
    static final String OK = "000000", CRITICAL = "010003", MAINTENANCE = "999999";

    private final HttpServer http;
    private final ExecutorService pool;
    /** API paths: {method, handler}; any other path is a site page. */
    private final Map<String, Object[]> routes;
    final Members members = new Members();
    final CafePoints cafePoints = new CafePoints();
    private final SitePages pages = new SitePages(this);
    /** Uploaded zips and the files inside them, by bare file name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private volatile boolean maintenance = Boolean.getBoolean(MAINTENANCE_PROPERTY);

    private StubApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes = Map.of(
                "json/v4/AccessControl.json", new Object[] {"GET", (Handler) this::accessControl},
                "appapi/v3/SetIDPWDT", new Object[] {"POST", (Handler) this::login},
                "appapi/v3/LoginSession", new Object[] {"POST", (Handler) this::loginSession},
                "appapi/v3/Logout", new Object[] {"POST", (Handler) this::logout},
                "appapi/v3/mypage/cafe-point/entry/info", new Object[] {"GET", (Handler) this::entryInfo},
                "appapi/v3/mypage/cafe-point/entry/init-info", new Object[] {"GET", (Handler) this::entryInitInfo},
                "appapi/v3/cafe-point/entry/regist", new Object[] {"POST", (Handler) this::entryRegist},
                "php/ReceiptImageFileUpload.php", new Object[] {"POST", (Handler) this::upload},
                "php/ReceiptImageDownload.php", new Object[] {"GET", (Handler) this::download});
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubApiServer start(int port) {
        try {
            StubApiServer s = new StubApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Maintenance: the API answers ResponseCode 999999, AccessControl.json and the pages redirect to /mainte. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    /** Adds a member; loginFlg "0" ordinary, "1" must first register, "2" must confirm. */
    public Members.Member addMember(String id, String password, String name, String loginFlg) {
        return members.add(id, password, name, loginFlg);
    }

    public Members.Member member(String id) {
        return members.get(id);
    }

    /** Ends every session, as a server-side expiry would. */
    public void expireSessions() {
        members.closeAll();
    }

    public void setSessionTimeoutMillis(long millis) {
        members.sessionTimeoutMillis = millis;
    }

    /** Files kept from uploads (each zip and each file in it), by file name. */
    public Map<String, byte[]> uploadedFiles() {
        return files;
    }

    /** A member's stored cafe-point entries as the info API answers them. */
    public List<Map<String, Object>> entries(String memberId) {
        List<Map<String, Object>> l = new ArrayList<>();
        Members.Member m = members.get(memberId);
        if (m != null) for (CafePoints.Entry e : cafePoints.of(memberId)) l.add(cafePoints.info(m, e));
        return l;
    }

    public static void main(String[] args) throws InterruptedException {
        StubApiServer s = start(DEFAULT_PORT);
        System.out.println("members' API stand-in server at " + s.baseUrl() + (s.maintenance ? " (maintenance)" : ""));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- requests

    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> cookies = new LinkedHashMap<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            body = ex.getRequestBody().readAllBytes();
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            // One Cookie line per value (the app's Retrofit calls) or one line of "a=b; c=d" (Jsoup).
            for (String line : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String kv : line.split(";")) {
                    String[] p = kv.split("=", 2);
                    if (p.length == 2) cookies.put(p[0].trim(), p[1].trim());
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String p(String name) {
            return params.getOrDefault(name, "");
        }

        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1" : host) + "/";
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            into.put(decode(p[0]), p.length > 1 ? decode(p[1]) : "");
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private interface Handler {
        void handle(Req r) throws IOException;
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            Object[] route = routes.get(r.path);
            if (route == null) pages.serve(r);
            else if (!route[0].equals(r.method)) send(ex, 405, "text/plain", "method not allowed".getBytes());
            else ((Handler) route[1]).handle(r);
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- answers

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/html; charset=UTF-8", new byte[0]);
    }

    static void setCookies(HttpExchange ex, Members.Session s) {
        for (Map.Entry<String, String> c : new java.util.TreeMap<>(s.cookies()).entrySet()) {
            ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/; HttpOnly");
        }
    }

    static Map<String, Object> result(String code, String title, String message) {
        return Json.obj("ResponseCode", code, "Title", title, "Message", message);
    }

    private boolean maintenanceAnswer(Req r) throws IOException {
        if (maintenance) json(r.ex, result(MAINTENANCE, "メンテナンス中", "ただいまメンテナンス中です。しばらくしてから再度お試しください。"));
        return maintenance;
    }

    // ---------------------------------------------------------------- API

    private void accessControl(Req r) throws IOException {
        if (maintenance) {
            redirect(r.ex, "/mainte.html");
            return;
        }
        String base = r.base();
        json(r.ex, Json.obj(
                "top", List.of(item(0, Pattern.quote(base), "サイトトップ"),
                        item(0, Pattern.quote(base + "index.html"), "サイトトップ")),
                "browser", List.of(item(1, base + "shop/", "提携ショップは外部ブラウザで開く")),
                "ignore", List.of(item(3, "^javascript:", "スクリプトのリンク"), item(2, "#", "ページ内リンク")),
                "receipt", List.of(
                        rule("rcptAddress", "text", "店", "C", "住所", "B", "TEL", "T"),
                        rule("rcptDate", "date", "年", "C", "日付", "RB", "/", "C"),
                        rule("amount", "number", "合計", "RB", "領収金額", "RB", "¥", "C", "円", "L"),
                        rule("issuer", "text", "株式会社", "C", "有限会社", "C", "発行", "C"),
                        rule("however", "text", "但し", "R", "但", "RC", "として", "C"))));
    }

    private static Map<String, Object> item(int matchType, String url, String description) {
        return Json.obj("match_type", matchType, "url", url, "description", description);
    }

    private static Map<String, Object> rule(String name, String type, String... wordPositions) {
        List<Object> synonyms = new ArrayList<>();
        for (int k = 0; k + 1 < wordPositions.length; k += 2) {
            synonyms.add(Json.obj("word", wordPositions[k], "position", wordPositions[k + 1]));
        }
        return Json.obj("name", name, "synonyms", synonyms, "type", type);
    }

    private static Map<String, Object> loginFields(Members.Member m) {
        return Json.obj("ResponseCode", OK, "Name", m.name, "ResolPoint", String.valueOf(m.resolPoint),
                "InfoFLG", m.infoFlg, "CafeFLG", m.cafeFlg, "OtherPoint", String.valueOf(m.otherPoint),
                "HealthFLG", m.healthFlg, "LoginFLG", m.loginFlg, "ReceiptFLG", m.receiptFlg);
    }

    private static Map<String, Object> loginError(String code) {
        return "010002".equals(code)
                ? result(code, "ログインエラー", "このIDはロックされています。パスワードを再設定してください。")
                : result(code, "ログインエラー", "IDまたはパスワードが正しくありません。");
    }

    private void login(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        Members.Member m = members.get(r.p("ID"));
        String code = members.check(m, r.p("PW"));
        if (!OK.equals(code)) {
            json(r.ex, loginError(code));
            return;
        }
        if (!r.p("DeviceToken").isEmpty()) m.deviceToken = r.p("DeviceToken");
        setCookies(r.ex, members.open(m));
        Map<String, Object> o = loginFields(m);
        o.put("DefiInfoFLG", m.defiInfoFlg);
        o.put("PushInfo", new ArrayList<>(m.pushInfo));
        json(r.ex, o);
    }

    /** Checks the session cookies against the ID and password, and renews the session's idle time. */
    private void loginSession(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        Members.Session s = members.find(r.cookies);
        if (s == null || !s.member.id.equals(r.p("ID"))) {
            json(r.ex, result("010002", "ログインエラー", "ログインの有効期限が切れました。再度ログインしてください。"));
            return;
        }
        String code = members.check(s.member, r.p("PW"));
        if (!OK.equals(code)) {
            members.close(s);
            json(r.ex, loginError(code));
            return;
        }
        setCookies(r.ex, s);
        json(r.ex, loginFields(s.member));
    }

    /** Logout names the session in the headers _w_sk, _w_ssk and _w_psk, not in cookies. */
    private void logout(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        Map<String, String> names = new LinkedHashMap<>();
        for (String n : new String[] {"_w_sk", "_w_ssk", "_w_psk"}) {
            if (r.header(n) != null) names.put(n, r.header(n));
        }
        Members.Session s = members.find(names);
        if (s == null || !members.close(s)) {
            json(r.ex, result("010004", "ログアウトエラー", "すでにログアウトしています。"));
            return;
        }
        for (String n : names.keySet()) r.ex.getResponseHeaders().add("Set-Cookie", n + "=; Path=/; Max-Age=0");
        json(r.ex, result(OK, null, null));
    }

    /** The signed-in member whose ID the request's memberNo names, or null after answering 010003. */
    private Members.Session member(Req r) throws IOException {
        Members.Session s = members.find(r.cookies);
        if (s == null || !s.member.id.equals(r.p("memberNo"))) {
            json(r.ex, result(CRITICAL, "エラー", "ログインの有効期限が切れました。アプリを再起動してください。"));
            return null;
        }
        setCookies(r.ex, s);
        return s;
    }

    private void entryInfo(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        Members.Session s = member(r);
        if (s == null) return;
        CafePoints.Entry e = cafePoints.find(s.member.id, r.p("acpNo"));
        json(r.ex, e == null ? result("010008", "エラー", "指定された申請が見つかりません。") : cafePoints.info(s.member, e));
    }

    private void entryInitInfo(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        Members.Session s = member(r);
        if (s == null) return;
        json(r.ex, !"1".equals(s.member.cafeFlg)
                ? result("011000", "エラー", "カフェテリアプランをご利用いただけません。")
                : cafePoints.initInfo(s.member, r.p("menuCd1"), r.p("menuCd2"), r.p("menuCd3"), r.p("pointSt"), r.p("pointEd")));
    }

    private void entryRegist(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        Members.Session s = member(r);
        if (s != null) json(r.ex, cafePoints.regist(s.member, r.params));
    }

    private void upload(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        String type = r.header("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        Map<String, Object[]> parts = b.find() ? multipart(r.body, b.group(1)) : Map.of();
        Object[] zip = parts.get("zipFile");
        if (zip == null || zip[0] == null) {
            json(r.ex, result("010005", "エラー", "アップロードするファイルがありません。"));
            return;
        }
        byte[] data = (byte[]) zip[1];
        if (data.length > UPLOAD_LIMIT) {
            json(r.ex, result("010006", "エラー", "ファイルサイズが上限を超えています。"));
            return;
        }
        Map<String, byte[]> inside = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.isDirectory()) inside.put(bareName(e.getName()), in.readAllBytes());
            }
        } catch (IOException | IllegalArgumentException e) {
            inside.clear();
        }
        if (inside.isEmpty()) {
            json(r.ex, result("010005", "エラー", "ファイルのアップロードに失敗しました。"));
            return;
        }
        files.put(bareName((String) zip[0]), data);
        files.putAll(inside);
        json(r.ex, result(OK, null, null));
    }

    /** Parts of a multipart/form-data body by field name: {file name or null, bytes}. */
    static Map<String, Object[]> multipart(byte[] body, String boundary) {
        Map<String, Object[]> parts = new LinkedHashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delimiter, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            Matcher name = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                parts.put(name.group(1), new Object[] {
                        file.find() ? new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null,
                        all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)});
            }
            at = next + 2;
        }
        return parts;
    }

    private static String bareName(String name) {
        return name.substring(name.replace('\\', '/').lastIndexOf('/') + 1);
    }

    private void download(Req r) throws IOException {
        if (maintenanceAnswer(r)) return;
        byte[] data = r.p("file_name").isEmpty() ? null : files.get(bareName(r.p("file_name")));
        if (data == null) {
            json(r.ex, result("010007", "エラー", "画像を表示できません。"));
            return;
        }
        Map<String, Object> o = result(OK, null, null);
        o.put("receiptImageFile", Base64.getEncoder().encodeToString(data));
        json(r.ex, o);
    }
}
