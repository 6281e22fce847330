/*
 * Turns the reply to an OkHttp request into a cookie map for one consumer. On a successful
 * response, each Set-Cookie header is cut down to a name and value, kept in header order. A failed
 * call or an unsuccessful status gives the consumer an empty map, so it cannot tell a failure from
 * a reply without cookies.
 */
package app.webview;

import app.ui.base.BaseFragment;

import kotlin.collections.MapsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class CookieFetchCallback implements Callback {
    public final BaseWebViewFragment fragment;
    public final Function1<Map<String, String>, Unit> onCookies;

    public CookieFetchCallback(BaseWebViewFragment fragment, Function1<? super Map<String, String>, Unit> onCookies) {
        this.fragment = fragment;
        this.onCookies = (Function1<Map<String, String>, Unit>) onCookies;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        BaseFragment<?> baseFragment = this.fragment;
        String tag = baseFragment.getTAG();
        Intrinsics.checkNotNullParameter("リクエスト失敗: " + iOException.getMessage(), "msg");
        this.onCookies.invoke(MapsKt.emptyMap());
    }

    @Override
    public void onResponse(Call call, Response response) {
        Function1<Map<String, String>, Unit> function1;
        Object obj;
        Intrinsics.checkNotNullParameter(call, "call");
        // isSuccessful means a 2xx status, so a 302 or 500 reply gives an empty map even if it
        // sets cookies.
        if (response.isSuccessful()) {
            List<String> values = response.headers().values("Set-Cookie");
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (String str : values) {
                // Drops the attributes after the first ";" and then splits on the first "=". For
                // example, "sid=abc; Path=/" gives sid→abc, and "t=a=b" gives t→a=b.
                List split$default = StringsKt.split((CharSequence) StringsKt.split(str, new String[]{";"}, false, 0).get(0), new String[]{"="}, false, 2);
                // A header with no "=" before its first ";", such as "Secure", yields a single
                // part and is skipped.
                if (split$default.size() == 2) {
                    // Names and values are trimmed; when a name repeats, the later header
                    // overwrites the value but the entry keeps its first position.
                    linkedHashMap.put(StringsKt.trim((String) split$default.get(0)).toString(), StringsKt.trim((String) split$default.get(1)).toString());
                }
            }
            function1 = this.onCookies;
            obj = linkedHashMap;
        } else {
            function1 = this.onCookies;
            obj = MapsKt.emptyMap();
        }
        // The response is closed before the consumer runs, and the consumer receives only the map,
        // never the response.
        response.close();
        function1.invoke((Map<String, String>) obj);
    }
}
