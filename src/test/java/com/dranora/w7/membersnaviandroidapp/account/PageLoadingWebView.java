package com.dranora.w7.membersnaviandroidapp.account;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView has no engine, so a page handed to it never finishes loading, and the app's next page
 * load (BaseWebViewFragment.changeUrl) waits for that finish on a background thread for ever. This finishes
 * each page as it is handed over, as the engine does: the client's onPageStarted, onPageCommitVisible,
 * onPageFinished. It does so at once rather than posted, so that no finish is lost when a test ends.
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        performSuccessfulPageLoadClientCallbacks();
    }
}
