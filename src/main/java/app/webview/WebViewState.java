package app.webview;

import app.ui.base.ScreenViewModel;

/**
 * Plain mutable fields that start out as false or null.
 */
public abstract class WebViewState extends ScreenViewModel {
    public boolean canGoBack;
    public boolean isSecure;
    public String url;
    public String title;
}
