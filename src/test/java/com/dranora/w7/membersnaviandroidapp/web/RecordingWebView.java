/*
 * Shadows WebView so every page handed through loadDataWithBaseURL is kept, after the normal page
 * loading, as one string: base url, newline, then HTML.
 */
package com.dranora.w7.membersnaviandroidapp.web;

import android.webkit.WebView;

import com.dranora.w7.membersnaviandroidapp.PageLoadingWebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** PageLoadingWebView that also keeps every page the app hands to any web view, in order. */
@Implements(WebView.class)
public class RecordingWebView extends PageLoadingWebView {
    /**
     * Copy-on-write, so readers can iterate while pages are being added.
     */
    static final List<String> pages = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        pages.add(baseUrl + "\n" + data);
    }
}
