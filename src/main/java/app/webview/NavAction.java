/*
 * Fixed set of navigation actions that URL rules such as RouteMatcher return; each constant
 * carries its own string name in actionName.
 */
package app.webview;

public enum NavAction {
    TOLOGIN("actionToLogin"),
    TOMAINTENANCE("actionToMaintenance"),
    REDIRECTED_LOGIN("actionRedirectedLogin"),
    UPDATE_COMPLETE("updateComplete"),
    USERINFO_CHANGED("userInfoChanged"),
    REGISTER_CONFIRM("registerConfirm"),
    MOVE_TO_HOME("moveToHome"),
    MOVE_TO_MYPAGE("moveToMypage"),
    MOVE_TO_APP_SEARCH_VIEW("moveToAppSearchView"),
    CALL_POINT_INQUIRY("callZallaVik");
    
    public final String actionName;

    NavAction(String str) {
        this.actionName = str;
    }
}
