package app.signin;

/**
 * Client type named by app.auth.SignInScopes.SIGN_IN_OPTIONS.
 */
public final class SignInAccountInfo {
}
