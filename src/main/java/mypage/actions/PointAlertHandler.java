/*
 * Five-argument alert handler used by LoadCafePointInitAction. The fifth argument wins and opens
 * the critical error dialog with ShowDefaultMessageAction.INSTANCE, whose invoke calls
 * LogoutHandler. Otherwise the fourth argument navigates, and otherwise a common dialog is shown
 * when the first string is present.
 */
package mypage.actions;

import app.dialog.alert.AlertCommonDialog;
import app.dialogs.AlertCriticalErrorDialog;
import logout.LogoutHandler;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointAlertHandler extends Lambda implements Function5 {
    public final MyPageFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean notifyError = ((Boolean) obj3).booleanValue();
        boolean shouldNavigate = ((Boolean) obj4).booleanValue();
        // Precedence example: ("T", "M", false, true, true) shows only the critical dialog; with
        // the last flag false, it navigates instead and no dialog opens.
        if (((Boolean) obj5).booleanValue()) {
            AlertCriticalErrorDialog.Companion.create(this.fragment, ShowDefaultMessageAction.INSTANCE).showInParent();
        } else if (shouldNavigate) {
            this.fragment.navigateToDestination();
        } else {
            Unit unitResult = null;
            if (str != null) {
                // A non-null first string requires a non-null second; a null second throws here,
                // so hideLoading is skipped.
                Intrinsics.checkNotNull(str2);
                AlertCommonDialog.Companion.createForFragment(this.fragment, str, str2, notifyError, null, null, AlertCommonDialog.ButtonSet.OK_CHANCEL).showInParent();
                unitResult = Unit.INSTANCE;
            }
            // With a null str, the only feedback is closing the app, and only when
            // notifyError is set.
            if (unitResult == null && notifyError) {
                LogoutHandler.instance.logout();
            }
        }
        // Reached after every branch that returns normally.
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        myPageFragment.hideLoading();
        return Unit.INSTANCE;
    }

    public PointAlertHandler(MyPageFragment myPageFragment) {
        super(5);
        this.fragment = myPageFragment;
    }
}
