package app.base;

import app.zallavik.subparts.InquiryFragmentComponent;
import app.login.fragments.FragmentCallback;
import app.zallavik.subparts.ZallaVikPointListener;
import parts.header.support.HeaderInjector;
import app.zallavik.subparts.MenuFragmentInjector;
import app.zallavik.subparts.NoOpListener;
import app.zallavik.ZallaVikListener;
import app.zallavik.subparts.ReceiptFormListener;
import app.zallavik.subparts.ShowErrorListener;
import app.zallavik.subparts.StepProgressCallback;
import app.zallavik.subparts.StepProgressListener;
import app.splash.SplashFragmentInjector;
import app.tabs.TabContentInjector;
import app.tabs.TabDetailInjector;
import app.tabs.TabListInjector;
import app.tabs.TabMenuInjector;
import app.tabs.TabPageInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the fragment injector and listener interfaces into one type, so one object can be cast
 * to whichever interface a caller needs. A cast to an interface left out of this list compiles but
 * fails at run time with ClassCastException.
 */
public abstract class BaseHiltAppComponent implements
        app.fragment.FragmentInjector,
        app.dialog.alert.FragmentInjector,
        app.dialogs.FragmentInjector,
        app.ui.common.FragmentInjector,
        app.webview.WebViewInjector,
        app.registration.FragmentInjector,
        app.mypage.actions.FragmentInjector,
        app.ui.partsjournal.FragmentInjector,
        FragmentCallback,
        app.zallavik.FragmentInjector,
        InquiryFragmentComponent,
        ZallaVikPointListener,
        ReceiptFormListener,
        ZallaVikListener,
        ShowErrorListener,
        StepProgressListener,
        StepProgressCallback,
        NoOpListener,
        MenuFragmentInjector,
        HeaderInjector,
        TabMenuInjector,
        app.webview.WebViewInjector,
        TabPageInjector,
        TabListInjector,
        TabDetailInjector,
        TabContentInjector,
        app.home.FragmentInjector,
        app.info.FragmentInjector,
        app.journal.FragmentInjector,
        app.notice.FragmentInjector,
        app.profile.FragmentInjector,
        SplashFragmentInjector,
        app.settings.FragmentInjector,
        app.survey.FragmentInjector,
        app.tutorial.FragmentInjector,
        app.coupon.FragmentInjector,
        app.news.FragmentInjector,
        app.member.FragmentInjector,
        DefaultViewModelFactories.b_2,
        GeneratedComponent {
}
