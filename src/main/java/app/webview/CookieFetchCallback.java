package app.webview;

import app.ui.base.BaseFragment;

import collections.EmptyMap;

import core.UnitResult;

import functions.Function1;

import http.Call;
import http.Callback;
import http.Response;

import intrinsics.NullChecks;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import text.StringSearch;

/**
 * Reduces Set-Cookie headers to name/value pairs. onCookies is called exactly once, with an empty
 * map on a network failure or a non-success status.
 */
public final class CookieFetchCallback implements Callback {
    public final BaseWebViewFragment fragment;
    public final Function1<Map<String, String>, UnitResult> onCookies;

    public CookieFetchCallback(BaseWebViewFragment fragment, Function1<? super Map<String, String>, UnitResult> onCookies) {
        this.fragment = fragment;
        this.onCookies = (Function1<Map<String, String>, UnitResult>) onCookies;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        NullChecks.checkNotNullParameter(call, "call");
        BaseFragment<?> baseFragment = this.fragment;
        int classInit = BaseWebViewFragment.$r8$clinit;
        String tag = baseFragment.tag;
        NullChecks.checkNotNullParameter("リクエスト失敗: " + iOException.getMessage(), "msg");
        // Network failures yield an empty map, so callers cannot tell them apart from a response
        // that set no cookies.
        this.onCookies.invoke(EmptyMap.INSTANCE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Function1<Map<String, String>, UnitResult> function1;
        Object obj;
        NullChecks.checkNotNullParameter(call, "call");
        if (response.isSuccessful()) {
            List<String> values = response.headers.values("Set-Cookie");
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (String str : values) {
                // Drops the attributes after the first ";" and then splits on "=". For example,
                // "sid=abc; Path=/" gives sid→abc, while "t=a=b" splits into three parts and is
                // skipped.
                List split$default = StringSearch.split((CharSequence) StringSearch.split(str, new String[]{";"}, false, 0, 6).get(0), new String[]{"="}, false, 0, 6);
                if (split$default.size() == 2) {
                    // Names and values are trimmed. A repeated name keeps its first position but
                    // takes the later value.
                    linkedHashMap.put(StringSearch.trim((String) split$default.get(0)).toString(), StringSearch.trim((String) split$default.get(1)).toString());
                }
            }
            function1 = this.onCookies;
            obj = linkedHashMap;
        } else {
            function1 = this.onCookies;
            obj = EmptyMap.INSTANCE;
        }
        function1.invoke((Map<String, String>) obj);
    }
}
