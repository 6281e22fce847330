/*
 * No-argument callback whose only effect is hiding MyPageFragment's loading indicator. It keeps
 * the fragment reference for as long as the callback itself is held.
 */
package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshViewAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyPageFragment fragment;

    @Override
    public Unit invoke() {
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        myPageFragment.hideLoading();
        return Unit.INSTANCE;
    }

    public RefreshViewAction(MyPageFragment myPageFragment) {
        super(0);
        this.fragment = myPageFragment;
    }
}
