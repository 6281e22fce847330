/*
 * Relative page paths for the web view, some carrying a query or fragment; each constant holds its
 * path, without a leading slash.
 */
package app.webview;

public enum WebPath {
    /**
     * Order matters here: WebViewArgs picks a constant by its index in values(), so 4 opens HOME.
     * Inserting or moving a constant changes which page an index opens.
     */
    PASS_REMIND_REGISTER("pass-remind/register/"),
    FAQ_LOGIN("faq/faq-login.html?utm_source=login_faq#faq_answer"),
    MEMBER_INFO_UPDATE("mypage/member-info/update/"),
    MEMBER_CONFIRM_REGISTER("memberconfirm/register/"),
    HOME("appTopView.html"),
    MEDICAL_FITNESS_REGISTER("medical-fitness/register/"),
    CAFE_ONLINE_APPLY_LIST("appapi/CafeOnlineApplyList.html"),
    RESOL_POINT_LIST("mypage/history/acme-point-list/"),
    CAFETERIA("mypage/cafeteria/"),
    MAIL_MAGAZINE("mypage/mail-magazine/register/"),
    RESOL_POINT("acme_point/"),
    MEMBER_CARD("mobile-id/"),
    COUPON("coupon/"),
    INFO("info/"),
    RESOLPRESS("acmepress_WEBBOOK.html"),
    GUIDE("guide/index_d.html"),
    FAQ("faq/"),
    PRIVACY("privacy/"),
    USER_POLICY("guide/user-policy/"),
    TOKUSHO("tokusho/"),
    APP_SEARCH_VIEW("appSearchView.html"),
    MYPAGE("mypage/"),
    JOURNAL("appJournalView.html"),
    MAINTENANCE("mainte.html");

    public final String path;

    WebPath(String str) {
        this.path = str;
    }
}
