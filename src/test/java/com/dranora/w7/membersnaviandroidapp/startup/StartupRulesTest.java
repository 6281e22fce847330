/*
 * Checks, without launching an activity, the rules that start-up relies on: login and logout
 * response codes mapping to types, the OkHttp interceptor turning the maintenance answer into code
 * 600, session cookies taken from login response headers, and credentials kept encrypted in shared
 * preferences. The cookie test replaces the HTTP data source with a dynamic proxy that answers
 * SetIDPWDT at once, while taking the Firebase repository from the app's Hilt component. Each
 * preference test builds fresh repositories over the application context, so the files they use
 * are the app's real preference files.
 */
package com.dranora.w7.membersnaviandroidapp.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.dranora.w7.membersnaviandroidapp.data.source.http.DefaultHttpRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.FourbsServiceUtil;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase.ResponseType;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.DefaultSharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.common.CommonSharedPreferenceDataSource;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;

import apiserver.StubApiServer;
import app.base.ApplicationComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.GlobalScope;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The rules start-up rests on: response codes, the maintenance redirect, cookies, the encrypted store. */
@RunWith(RobolectricTestRunner.class)
public class StartupRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call wraps a new data source over the same context and file, so a second instance
     * reading values back shows they were stored, not only held in the first object.
     */
    private SharedPreferenceRepository newPrefs() {
        return new DefaultSharedPreferenceRepository(new CommonSharedPreferenceDataSource(context));
    }

    /**
     * Varies only the response code and loginFlg; every other constructor argument is fixed.
     */
    private static SetIDPWDTResponse login(String code, String loginFlg) {
        return new SetIDPWDTResponse(code, "name", "0", "0", "0", "0", "0", loginFlg, null, null, "t", "m", null);
    }

    /**
     * From these cases: 000000 gives SUCCESS, 010001 gives NOTFOUND_USER_ID_OR_PASSWORD, 010002
     * gives ERROR_LOGIN and 999999 gives ERROR_MAINTENANCE. An unlisted code such as 123456 falls
     * to ERROR_CRITICAL, which closes the app, while maintenance does not. LogoutResponse keeps
     * its own mapping, where an empty code is critical.
     */
    @Test
    public void responseCodesMapToTheirTypesAndUnknownCodesCloseTheApp() {
        assertEquals(ResponseType.SUCCESS, login("000000", "0").getResponseType());
        assertEquals(ResponseType.NOTFOUND_USER_ID_OR_PASSWORD, login("010001", "0").getResponseType());
        assertEquals(ResponseType.ERROR_LOGIN, login("010002", "0").getResponseType());
        assertEquals(ResponseType.ERROR_MAINTENANCE, login("999999", "0").getResponseType());
        assertEquals(ResponseType.ERROR_CRITICAL, login("123456", "0").getResponseType());
        assertTrue(login("123456", "0").getResponseType().isCloseApp());
        assertTrue(!ResponseType.ERROR_MAINTENANCE.isCloseApp());
        assertEquals(LogoutResponse.ResponseType.ERROR_LOGOUT, new LogoutResponse("010004", null, null).getResponseType());
        assertEquals(LogoutResponse.ResponseType.ERROR_MAINTENANCE, new LogoutResponse("999999", null, null).getResponseType());
        assertEquals(LogoutResponse.ResponseType.ERROR_CRITICAL, new LogoutResponse("", null, null).getResponseType());
    }

    @Test
    public void redirectToTheMaintenancePageBecomesCode600() throws Exception {
        // Port 0 lets the OS choose a free port, and server.baseUrl() reports it.
        StubApiServer server = StubApiServer.start(0);
        try {
            PartsWebViewFragment.lastUrl = "test-agent";
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only the interceptor under test is added, so the 600 can come only from it, with the
            // request built the same way both times.
            FourbsServiceUtil.INSTANCE.addInterceptor("test", builder);
            OkHttpClient client = builder.build();
            Request request = new Request.Builder().url(server.baseUrl() + "json/v4/AccessControl.json").build();
            try (Response r = client.newCall(request).execute()) {
                assertEquals(200, r.code());
            }
            server.setMaintenance(true);
            // Same request with maintenance on: the caller now sees 600 rather than 200.
            try (Response r = client.newCall(request).execute()) {
                assertEquals(600, r.code());
            }
        } finally {
            // Stops the server even when an assertion fails, so no listener is left running.
            server.stop();
        }
    }

    /**
     * The three session cookies are picked out by name, whatever their line order and header-name
     * case, and an unrelated cookie is ignored. From _w_psk=p1, _w_sk=s1 and _w_ssk=ss1 (the last
     * under a lowercase set-cookie), the store holds the triple (s1, ss1, p1), ordered _w_sk,
     * _w_ssk, _w_psk.
     */
    @Test
    public void sessionCookiesAreTakenFromTheSetCookieLines() {
        SharedPreferenceRepository prefs = newPrefs();
        prefs.putPushToken("token");
        DefaultHttpRepository repository = repositoryAnswering(Headers.of(
                "Set-Cookie", "_w_psk=p1; Path=/; HttpOnly",
                "Set-Cookie", "other=x; Path=/",
                "Set-Cookie", "_w_sk=s1; Path=/; HttpOnly",
                "set-cookie", "_w_ssk=ss1; Path=/; HttpOnly"), prefs);
        // The four callbacks only return Unit, and getCookies is read right after the call with no
        // wait.
        repository.SetIDPWDT(GlobalScope.INSTANCE, "member01", "password01", true,
                r -> Unit.INSTANCE, (t, a, b) -> Unit.INSTANCE, c -> Unit.INSTANCE, e -> Unit.INSTANCE);
        assertEquals(new Triple<>("s1", "ss1", "p1"), prefs.getCookies());

        // A cookie the answer lacks is stored empty.
        repositoryAnswering(Headers.of("Set-Cookie", "_w_sk=s2; Path=/"), prefs).SetIDPWDT(GlobalScope.INSTANCE,
                "member01", "password01", true,
                r -> Unit.INSTANCE, (t, a, b) -> Unit.INSTANCE, c -> Unit.INSTANCE, e -> Unit.INSTANCE);
        // The earlier ss1 and p1 are replaced, not kept, so each login overwrites all three
        // values.
        assertEquals(new Triple<>("s2", "", ""), prefs.getCookies());
    }

    /** A repository whose data source answers SetIDPWDT with success and the given headers. */
    @SuppressWarnings("unchecked")
    private DefaultHttpRepository repositoryAnswering(Headers headers, SharedPreferenceRepository prefs) {
        // A proxy for every HttpDataSource method returns null. Only SetIDPWDT acts: it invokes
        // its fifth argument as the success callback with a 000000 response and the given headers,
        // so this depends on that parameter's position.
        HttpDataSource source = (HttpDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpDataSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("SetIDPWDT")) {
                        ((Function2<Object, Object, Unit>) args[4]).invoke(login("000000", "0"), headers);
                    }
                    return null;
                });
        // The application is Hilt's generated component manager; its component gives the
        // repository the Firebase dependency the app itself would use.
        GeneratedComponentManager<?> app = (GeneratedComponentManager<?>) context;
        return new DefaultHttpRepository(source, prefs,
                ((ApplicationComponentImpl) app.generatedComponent()).firebaseRepository.get());
    }

    /**
     * A fresh store has no user ID. After the ID, the password and one autocomplete pair are
     * stored, the raw map of the Pref_ file must not contain the ID or the start of the password.
     * A non-ASCII character in the password checks that text survives the round trip.
     */
    @Test
    public void credentialsAreStoredEncryptedAndReadBack() {
        SharedPreferenceRepository prefs = newPrefs();
        assertNull(prefs.getUserId());
        prefs.putUserId("member01");
        prefs.putPassword("pässword 01");
        prefs.putAutoCompleteData(new kotlin.Pair<>("member01", "pässword 01"));

        String stored = context.getSharedPreferences("Pref_" + context.getPackageName(), Context.MODE_PRIVATE)
                .getAll().toString();
        assertTrue(!stored.contains("member01") && !stored.contains("pässword"));
        // A new store over the same file (as after a restart) reads them back.
        SharedPreferenceRepository again = newPrefs();
        assertEquals("member01", again.getUserId());
        assertEquals("pässword 01", again.getPassword());
        assertEquals(List.of(new kotlin.Pair<>("member01", "pässword 01")), again.getAutoCompleteData());
    }
}
