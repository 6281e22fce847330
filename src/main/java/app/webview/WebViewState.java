package app.webview;

import app.ui.base.ScreenViewModel;

/**
 * Plain mutable fields that start out as false or null. canGoBack is volatile: changeUrl waits on it
 * off the main thread until onPageFinished clears it.
 */
public abstract class WebViewState extends ScreenViewModel {
    public volatile boolean canGoBack;
    public boolean isSecure;
    public String url;
    public String title;
}
