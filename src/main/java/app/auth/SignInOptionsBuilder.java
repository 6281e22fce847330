package app.auth;

import app.api.ApiContract;
import app.signin.SignInAccountInfo;

/**
 * The client key that SignInScopes.SIGN_IN_OPTIONS holds.
 */
public final class SignInOptionsBuilder extends ApiContract.ClientKey<SignInAccountInfo, EmptyOptions> {
}
