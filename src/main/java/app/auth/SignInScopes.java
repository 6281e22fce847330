/*
 * Holds the sign-in client key, built once when the class loads, which pairs account info with
 * empty options.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import app.api.ApiContract;
import app.signin.SignInAccountInfo;

public final class SignInScopes {
    public static final ApiContract.ClientKey<SignInAccountInfo, app.auth.EmptyOptions> SIGN_IN_OPTIONS;

    static {
        SIGN_IN_OPTIONS = new SignInOptionsBuilder();
        new Scope("profile");
        new Scope("email");
    }
}
