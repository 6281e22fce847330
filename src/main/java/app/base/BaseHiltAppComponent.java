/*
 * Abstract Hilt fragment-scoped component type that collects every fragment injector and listener
 * interface listed below, so a single component type covers all of them. A fragment that casts its
 * generated component to one of these interfaces relies on the component implementing it, as
 * BaseSplashFragment does with SplashFragmentInjector. The type also serves as the fragment entry
 * point for the default ViewModel factories. Adding a new injectable fragment means adding its
 * injector interface to this list.
 */
package app.base;

import app.hilt.fragments.BottomupHeaderInjector;
import app.zallavik.subparts.BaseFragmentComponent;
import app.zallavik.subparts.InquiryFragmentComponent;
import app.login.fragments.FragmentCallback;
import app.zallavik.subparts.ZallaVikPointListener;
import parts.header.support.HeaderInjector;
import app.zallavik.ZallaVikListener;
import app.zallavik.subparts.ReceiptFormListener;
import app.zallavik.subparts.ShowErrorListener;
import app.zallavik.subparts.StepProgressListener;
import app.splash.SplashFragmentInjector;
import app.tabs.TabMenuInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseHiltAppComponent implements
        FragmentComponent,
        app.dialog.FragmentInjector,
        app.dialog.alert.FragmentInjector,
        app.dialogs.FragmentInjector,
        app.webview.WebViewInjector,
        app.registration.FragmentInjector,
        mypage.actions.FragmentInjector,
        FragmentCallback,
        app.login.fragments.ScreenInjector,
        app.zallavik.FragmentInjector,
        InquiryFragmentComponent,
        ZallaVikPointListener,
        ReceiptFormListener,
        ZallaVikListener,
        ShowErrorListener,
        StepProgressListener,
        BaseFragmentComponent,
        HeaderInjector,
        TabMenuInjector,
        other.menu.OtherFragmentComponent,
        BottomupHeaderInjector,
        bottomupheader2hilt.BottomupHeader2Injector,
        camera.CameraBottomInjector,
        SplashFragmentInjector,
        hometab.HomeFragmentInjector,
        searchscreen.SearchFragmentInjector,
        maintenancescreen.ServerMaintenanceFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
