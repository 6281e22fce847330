// Stands in for the members' site's cafeteria-plan point applications: the entry data the app loads
// (appapi/v3/mypage/cafe-point/entry/info and init-info) and the applications it checks and
// registers (appapi/v3/cafe-point/entry/regist), kept per member.
package apiserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class CafePoints {
    /** The plan the site offers: menu codes of levels 1 to 3 and their names. */
    static final String MENU_CD1 = "10", MENU_CD2 = "01", MENU_CD3 = "001";
    private static final Map<String, String> MENU_NAMES =
            Map.of(MENU_CD1, "カフェテリアプラン", MENU_CD2, "健康増進", MENU_CD3, "スポーツ施設利用補助");
    /** menuNo, facilityCode, facilityName, rcptOnlineFlg, appDateFlg, imgFileSaveKbn, imgFileSaveKbnMsg, imgEvidenceName, usedCountFlg. */
    private static final String[][] FACILITIES = {
            {"1", "1001", "提携スポーツクラブ", "1", "1", "1", null, "利用明細", "0"},
            {"2", "1002", "その他の施設（領収書で申請）", "1", "3", "3", "領収書とあわせて明細書の画像も登録してください。", "明細書", "1"}};
    private static final String[][] RELATIONSHIPS = {{"1", "本人"}, {"2", "配偶者"}, {"3", "子"}, {"4", "父母"}};
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

    static final class Entry {
        final long acpNo;
        final String memberId;
        volatile Map<String, String> form;
        volatile List<Object> receipts;
        volatile String sttCd = "1", updated;

        Entry(long acpNo, String memberId) {
            this.acpNo = acpNo;
            this.memberId = memberId;
        }

        String f(String name) {
            return form.getOrDefault(name, "");
        }
    }

    private final Map<Long, Entry> entries = new ConcurrentHashMap<>();
    private final AtomicLong acpNos = new AtomicLong(1001), rcptNos = new AtomicLong(1);

    /** The application period of the current fiscal year (April to March), as yyyyMMdd. */
    static String[] period() {
        LocalDate now = LocalDate.now();
        LocalDate st = LocalDate.of(now.getMonthValue() >= 4 ? now.getYear() : now.getYear() - 1, 4, 1);
        return new String[] {st.format(YMD), st.plusYears(1).minusDays(1).format(YMD)};
    }

    List<Entry> of(String memberId) {
        List<Entry> l = new ArrayList<>();
        for (Entry e : entries.values()) if (e.memberId.equals(memberId)) l.add(e);
        l.sort(Comparator.comparingLong(e -> e.acpNo));
        return l;
    }

    Entry find(String memberId, String acpNo) {
        try {
            Entry e = entries.get(Long.parseLong(acpNo));
            return e != null && e.memberId.equals(memberId) ? e : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private long applying(Members.Member m, Entry except) {
        long sum = 0;
        for (Entry e : of(m.id)) {
            BigDecimal c = num(e.f("costUsed"));
            if (e != except && c != null) sum += c.longValue();
        }
        return sum;
    }

    private static String name(String code) {
        return MENU_NAMES.getOrDefault(code, "メニュー" + code);
    }

    private static Long longOrNull(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Points still open to apply for this year. */
    long applicable(Members.Member m) {
        return Math.max(0, m.cafePoint - applying(m, null));
    }

    /** A new application's data: the member, the plan's menu and the points still open to apply for. */
    Map<String, Object> initInfo(Members.Member m, String c1, String c2, String c3, String pointSt, String pointEd) {
        Map<String, Object> o = template(m, c1, c2, c3, pointSt, pointEd, null);
        // No facility yet: the member picks it in the app (a stored entry keeps its own).
        o.put("showButtonPopup", true);
        o.remove("facCd");
        return o;
    }

    private Map<String, Object> template(Members.Member m, String c1, String c2, String c3, String pointSt, String pointEd, Entry except) {
        long applying = applying(m, except), applicable = Math.max(0, m.cafePoint - applying);
        String menu = name(c3), year = pointSt.length() >= 4 ? pointSt.substring(0, 4) : "";
        Map<String, Object> bean = Json.obj("funCd", 1L, "menuType", "1", "menuCd0", "00", "menuCd1", c1, "menuCd2", c2,
                "menuCd3", c3, "menuNm0", menu, "pointYear", longOrNull(year), "pointSt", longOrNull(pointSt),
                "pointEd", longOrNull(pointEd), "useSt", longOrNull(pointSt), "useEd", longOrNull(pointEd), "pointCar", 0L,
                "pointThis", (long) m.cafePoint, "pointTotal", (long) m.cafePoint, "pointUsed", 0L, "pointRequest", applying,
                "ratPt", "1", "menuNo", 1L, "facNo", 1L, "tckKb", "0", "roomNo", 0L, "pointAccCd", "01", "memCd", m.memberNo,
                "pointCt0", "1", "taxKb", "税込", "ratPtSt", "1", "appPt", "0", "pointContri", "0", "sourceMenuName", menu,
                "pointCanUsed", applicable, "strContriRt", "100", "strContriVal", "0", "contriDeciKb", "0", "contriCd", "0",
                "perNo", "1", "strBiko", "", "appPtKb", "0", "menuBk0", "スポーツ施設の利用料を年間上限まで補助します。", "limitInfo", "年間上限 " + m.cafePoint + "P");
        List<Object> facilities = new ArrayList<>(), relationships = new ArrayList<>();
        for (String[] f : FACILITIES) {
            facilities.add(Json.obj("menuNo", f[0], "facilityCode", f[1], "facilityName", f[2], "rcptOnlineFlg", f[3],
                    "appDateFlg", f[4], "imgFileSaveKbn", f[5], "imgFileSaveKbnMsg", f[6], "imgEvidenceName", f[7], "usedCountFlg", f[8]));
        }
        for (String[] r : RELATIONSHIPS) relationships.add(Json.obj("relationshipCd", r[0], "relationshipName", r[1]));
        return Json.obj("ResponseCode", StubApiServer.OK, "memberId", m.id, "clubCode", "01", "memberKindCode", "1",
                "companyCode", "C001", "memberNo", m.memberNo, "memberName", m.name, "companyName", m.companyName,
                "usePeriodFrom", pointSt, "usePeriodTo", pointEd, "notes", "申請内容をご確認のうえ登録してください。",
                "arrPointMenuBean", List.of(bean),
                "yearPointList", List.of(Json.obj("fundCode", "01", "fundName", "カフェテリアポイント", "carryOverPoint", "0",
                        "thisYearPoint", String.valueOf(m.cafePoint), "digestionPoint", "0", "applyingPoint", String.valueOf(applying),
                        "pointRequestDisp", applying, "applicablePoint", String.valueOf(applicable), "pointCanUsedDisp", applicable,
                        "menuNm0", menu, "pointTotal", String.valueOf(m.cafePoint))),
                "strAccKbn", "2", "nameUse", m.firstName(), "lastNameUse", m.lastName(), "lastNameRepre", m.lastName(),
                "nameRepre", m.firstName(), "onlySendMail", "100", "onlySendMail1", m.mail, "telNo", m.telNo,
                "menuCd1", c1, "menuName1", name(c1), "menuCd2", c2, "menuName2", name(c2), "menuCd3", c3, "menuName3", menu,
                "facCd", "", "hotelUsed", "", "facNo", "1", "showButtonPopup", false, "roomNo", "0", "menuNoNew", "",
                "costUsed", "", "reMarks", "", "sttCd", "0", "pointSt", pointSt, "pointEd", pointEd, "fundCd", 1L,
                "arrM107Form", List.of(Json.obj("disChck", false, "disChckText", "確認しました",
                        "text", "申請内容と添付した書類に誤りがないことを確認しました。", "attText", "")),
                "rate", List.of(""), "rateMax", List.of(String.valueOf(applicable)), "changeMode", false, "menuBk0", "",
                "numMenuCnt", 1, "accCd", "01", "contriCd", "0", "rcptKb", "1", "bDupResourceName", false,
                "lastUpdatedDate", "", "rcptAppMethod", "1", "rcptNotes", "領収書は1枚ずつ、全体が写るように撮影してください。",
                "selectedMenuList", facilities, "selectedRelationshipList", relationships, "rcptForm", List.of());
    }

    /** A stored application as the info API answers it: the template with what the member registered. */
    @SuppressWarnings("unchecked")
    Map<String, Object> info(Members.Member m, Entry e) {
        Map<String, Object> o = template(m, e.f("menuCd1"), e.f("menuCd2"), e.f("menuCd3"), e.f("from"), e.f("to"), e);
        for (String k : new String[] {"nameUse", "lastNameUse", "lastNameRepre", "nameRepre", "onlySendMail", "onlySendMail1",
                "onlySendMail2", "mailAddress1", "mailAddress2", "telNo", "facCd", "hotelUsed", "costUsed", "facNo", "roomNo",
                "accCd", "rcptAppMethod", "rcptKb", "reMarks"}) {
            if (e.form.containsKey(k)) o.put(k, e.f(k));
        }
        if (!e.f("accKbn").isEmpty()) o.put("strAccKbn", e.f("accKbn"));
        o.put("menuNoNew", e.f("menuNo"));
        o.put("acpNo", e.acpNo);
        o.put("sttCd", e.sttCd);
        o.put("changeMode", true);
        o.put("lastUpdatedDate", e.updated);
        o.put("rcptForm", e.receipts);
        if (Json.parse(e.f("rateMax")) instanceof List<?> l && !l.isEmpty()) o.put("rateMax", l);
        if (Json.parse(e.f("arrPointMenuBeanJson")) instanceof List<?> beans && !beans.isEmpty()
                && beans.get(0) instanceof Map<?, ?> posted) {
            Object appPt = posted.get("appPt");
            if (appPt instanceof List<?> a) appPt = a.isEmpty() ? "0" : a.get(0);
            String rate = appPt == null ? "0" : appPt.toString();
            ((Map<String, Object>) ((List<?>) o.get("arrPointMenuBean")).get(0)).put("appPt", rate);
            o.put("rate", List.of(rate));
        }
        return o;
    }

    static BigDecimal num(Object v) {
        try {
            return v == null ? null : new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String str(Map<?, ?> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v.toString();
    }

    private static boolean active(Object r) {
        String st = str((Map<?, ?>) r, "status");
        return !st.equals("5") && !st.equals("6");
    }

    /**
     * checkFlg "0" checks, "1" registers; "2" and "3" do the same with duplicate receipts accepted.
     * Answers 000000, c001 (input errors), 000101/000102 (duplicate receipt questions) or 010008.
     */
    synchronized Map<String, Object> regist(Members.Member m, Map<String, String> f) {
        String checkFlg = f.getOrDefault("checkFlg", "");
        if (!List.of("0", "1", "2", "3").contains(checkFlg)) return StubApiServer.result("010008", "エラー", "申請区分が正しくありません。");
        Entry old = null;
        if ("true".equals(f.get("changeMode")) && !f.getOrDefault("acpNo", "").isEmpty()) {
            old = find(m.id, f.get("acpNo"));
            if (old == null) return StubApiServer.result("010008", "エラー", "指定された申請が見つかりません。");
            if (!old.updated.equals(f.getOrDefault("lastUpdatedDate", ""))) {
                return StubApiServer.result("010008", "エラー", "申請内容が他で更新されています。最新の内容を読み込み直してください。");
            }
        }
        List<Object> receipts = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        try {
            if (Json.parse(f.get("rcptForm")) instanceof List<?> l) {
                for (Object r : l) if (r instanceof Map<?, ?>) receipts.add(r);
            }
            Json.parse(f.get("arrPointMenuBeanJson"));
            Json.parse(f.get("rateMax"));
            validate(m, f, receipts, old, errors);
        } catch (IllegalArgumentException e) {
            errors.add("申請内容を読み取れませんでした");
        }
        if (!errors.isEmpty()) {
            Map<String, Object> o = StubApiServer.result("c001", "入力エラー", "入力内容をご確認ください。");
            List<Object> info = new ArrayList<>();
            for (String msg : errors) info.add(Json.obj("message", msg));
            o.put("inputErrorInfo", info);
            return o;
        }
        if (checkFlg.equals("0") || checkFlg.equals("1")) {
            String dup = duplicate(m, receipts, old);
            if (dup != null) {
                return StubApiServer.result(dup, "確認", dup.equals("000102")
                        ? "同じ内容の領収書がすでに承認されています。このまま申請しますか？"
                        : "同じ内容の領収書が申請済みです。このまま申請しますか？");
            }
        }
        if (checkFlg.equals("0") || checkFlg.equals("2")) return StubApiServer.result(StubApiServer.OK, null, null);
        Entry e = old != null ? old : new Entry(acpNos.getAndIncrement(), m.id);
        for (Object r : receipts) {
            @SuppressWarnings("unchecked") Map<String, Object> rc = (Map<String, Object>) r;
            if (str(rc, "rcptNo").isEmpty()) rc.put("rcptNo", String.format("R%08d", rcptNos.getAndIncrement()));
            if (str(rc, "status").isEmpty()) rc.put("status", "1");
            else if (str(rc, "status").equals("4")) rc.put("status", "2");
        }
        e.form = new java.util.LinkedHashMap<>(f);
        e.receipts = receipts;
        e.sttCd = "1";
        e.updated = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss.SSS"));
        entries.put(e.acpNo, e);
        return StubApiServer.result(StubApiServer.OK, "申請完了", "受付番号 " + e.acpNo + " で申請を受け付けました。");
    }

    private void validate(Members.Member m, Map<String, String> f, List<Object> receipts, Entry old, List<String> err) {
        if (f.getOrDefault("lastNameUse", "").isBlank() || f.getOrDefault("nameUse", "").isBlank()) err.add("利用者氏名：入力してください");
        if (!f.getOrDefault("telNo", "").matches("0\\d{1,4}-?\\d{1,4}-?\\d{3,4}")) err.add("電話番号：正しく入力してください");
        if ("300".equals(f.get("onlySendMail")) && (!f.getOrDefault("mailAddress1", "").matches("[^@\\s]+@[^@\\s]+")
                || !f.get("mailAddress1").equals(f.get("mailAddress2")))) {
            err.add("連絡先メールアドレス：正しく入力してください");
        }
        boolean facility = false;
        for (String[] fa : FACILITIES) facility |= fa[1].equals(f.get("facCd"));
        if (!facility) err.add("利用施設：選択してください");
        if (f.getOrDefault("reMarks", "").length() > 1000) err.add("備考：1000文字以内で入力してください");
        long applicable = m.cafePoint - applying(m, old);
        BigDecimal cost = num(f.get("costUsed")), sum = BigDecimal.ZERO;
        if (cost == null || cost.signum() < 0 || cost.compareTo(BigDecimal.valueOf(10_000_000)) >= 0) {
            err.add("利用金額：半角数字7桁以内で入力してください");
        } else if (cost.compareTo(BigDecimal.valueOf(applicable)) > 0) {
            err.add("利用金額：申請可能ポイント（" + applicable + "P）を超えています");
        }
        int n = 0, count = 0;
        for (Object o : receipts) {
            n++;
            Map<?, ?> r = (Map<?, ?>) o;
            BigDecimal point = num(r.get("pointAmount"));
            // The app sends costUsed as the sum over every receipt, cancelled ones included.
            if (point != null) sum = sum.add(point);
            if (!active(o)) continue;
            count++;
            String head = "領収書" + n + "：";
            if (!(r.get("rcptImgList") instanceof List<?> imgs) || imgs.isEmpty()) err.add(head + "画像を登録してください");
            String date = str(r, "rcptDate").isEmpty() ? str(r, "usedDate") : str(r, "rcptDate");
            try {
                if (LocalDate.parse(date, YMD).isAfter(LocalDate.now())) err.add(head + "日付に未来の日付は指定できません");
            } catch (DateTimeParseException e) {
                err.add(head + "日付を正しく入力してください");
            }
            BigDecimal amount = num(r.get("recieptAmount"));
            if (amount == null || amount.signum() <= 0) err.add(head + "金額を半角数字で入力してください");
            else if (point == null || point.signum() < 0 || point.compareTo(amount) > 0) err.add(head + "申請額は金額以内で入力してください");
        }
        if ("1".equals(f.get("rcptKb")) && count == 0) err.add("領収書：1枚以上登録してください");
        if (count > 20) err.add("領収書：20枚以内で登録してください");
        if ("2".equals(f.get("accKbn")) && cost != null && count > 0 && cost.compareTo(sum) != 0) {
            err.add("利用金額：領収書の申請額の合計と一致しません");
        }
    }

    /** 000102 when a receipt like one of these (date, amount, issuer) is approved elsewhere, 000101 when applied for. */
    private String duplicate(Members.Member m, List<Object> receipts, Entry old) {
        String found = null;
        for (Object o : receipts) {
            if (!active(o)) continue;
            String key = key((Map<?, ?>) o);
            for (Entry e : of(m.id)) {
                if (e == old) continue;
                for (Object x : e.receipts) {
                    if (!active(x) || !key.equals(key((Map<?, ?>) x))) continue;
                    if (str((Map<?, ?>) x, "status").equals("3")) return "000102";
                    found = "000101";
                }
            }
        }
        return found;
    }

    private static String key(Map<?, ?> r) {
        BigDecimal amount = num(r.get("recieptAmount"));
        return str(r, "rcptDate") + "|" + str(r, "usedDate") + "|" + (amount == null ? "" : amount.stripTrailingZeros().toPlainString())
                + "|" + str(r, "rcptIssuer");
    }
}
