// Stands in for the members' site's member register and its login sessions: IDs and passwords are
// checked here, and each login gets the session cookies _w_sk, _w_ssk and _w_psk.
package apiserver;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Members {
    /** Wrong passwords in a row that lock an ID (the login then answers 010002). */
    static final int MAX_FAILURES = 5;

    public static final class Member {
        public final String id;
        public final String memberNo;
        public volatile String password, name, companyName = "ドラノラ株式会社", telNo = "03-1234-5678", mail;
        /** "0" ordinary, "1" must first register (set a new password), "2" must confirm the member data. */
        public volatile String loginFlg = "0";
        public volatile String infoFlg = "1", cafeFlg = "1", healthFlg = "1", receiptFlg = "1", defiInfoFlg = "0";
        public volatile int resolPoint = 1200, otherPoint = 300, cafePoint = 50000;
        public volatile boolean mailMagazine, locked;
        public final List<String> pushInfo = new CopyOnWriteArrayList<>(List.of("all", "member"));
        volatile int failures;
        volatile String deviceToken;

        Member(String id, String memberNo, String password, String name) {
            this.id = id; this.memberNo = memberNo; this.password = password; this.name = name;
            this.mail = id + "@example.com";
        }

        String lastName() {
            return name.split("[ 　]", 2)[0];
        }

        String firstName() {
            String[] p = name.split("[ 　]", 2);
            return p.length > 1 ? p[1] : "";
        }
    }

    static final class Session {
        final Member member;
        final String sk, ssk, psk;
        volatile long lastUsed = System.currentTimeMillis();
        volatile String pendingPassword;

        Session(Member member, String sk, String ssk, String psk) {
            this.member = member; this.sk = sk; this.ssk = ssk; this.psk = psk;
        }

        Map<String, String> cookies() {
            return Map.of("_w_sk", sk, "_w_ssk", ssk, "_w_psk", psk);
        }
    }

    private final Map<String, Member> byId = new ConcurrentHashMap<>();
    private final Map<String, Session> byToken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger numbers = new AtomicInteger(100001);
    /** Idle time after which a session ends; tests may shorten it. */
    volatile long sessionTimeoutMillis = 30 * 60 * 1000L;

    Members() {
        add("member01", "password01", "山田 太郎", "0");
        add("member02", "password02", "佐藤 花子", "1");
        add("member03", "password03", "鈴木 一郎", "2");
    }

    public Member add(String id, String password, String name, String loginFlg) {
        Member m = new Member(id, String.format("%08d", numbers.getAndIncrement()), password, name);
        m.loginFlg = loginFlg;
        byId.put(id, m);
        return m;
    }

    public Member get(String id) {
        return id == null ? null : byId.get(id);
    }

    /** Checks a login: "000000", "010001" (unknown ID or wrong password) or "010002" (ID locked). */
    synchronized String check(Member m, String password) {
        if (m == null) return "010001";
        if (m.locked) return "010002";
        if (!m.password.equals(password)) {
            if (++m.failures >= MAX_FAILURES) m.locked = true;
            return m.locked ? "010002" : "010001";
        }
        m.failures = 0;
        return StubApiServer.OK;
    }

    Session open(Member m) {
        Session s = new Session(m, token(), token(), token());
        for (String t : s.cookies().values()) byToken.put(t, s);
        return s;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /**
     * The live session that the given _w_sk/_w_ssk/_w_psk values name, or null: every value given
     * must belong to one session, and at least one must be given. Finding it renews its idle time.
     */
    Session find(Map<String, String> cookies) {
        Session found = null;
        for (String name : new String[] {"_w_sk", "_w_ssk", "_w_psk"}) {
            String v = cookies.get(name);
            if (v == null || v.isEmpty()) continue;
            Session s = byToken.get(v);
            if (s == null || (found != null && found != s) || !s.cookies().get(name).equals(v)) return null;
            found = s;
        }
        if (found == null) return null;
        if (System.currentTimeMillis() - found.lastUsed > sessionTimeoutMillis) {
            close(found);
            return null;
        }
        found.lastUsed = System.currentTimeMillis();
        return found;
    }

    boolean close(Session s) {
        boolean removed = false;
        for (String t : s.cookies().values()) removed |= byToken.remove(t, s);
        return removed;
    }

    void closeAll() {
        byToken.clear();
    }
}
