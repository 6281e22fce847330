/*
 * Member-injection entry point that HiltFragmentBase casts its generated component to.
 */
package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

public interface FragmentInjector {
    void inject(MyPageFragment myPageFragment);
}
