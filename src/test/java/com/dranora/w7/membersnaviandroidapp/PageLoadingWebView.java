package com.dranora.w7.membersnaviandroidapp;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView has no engine, so by default a page handed to it never finishes loading, and the app's
 * next page load (BaseWebViewFragment.changeUrl) waits for that finish. This puts every web view the app gives a
 * client into Robolectric's successful-load mode: each page handed over then gets the client's onPageStarted
 * and onPageFinished on the main looper, as the engine does.
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {

    @Implementation
    @Override
    protected void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        performSuccessfulPageLoadClientCallbacks();
    }
}
