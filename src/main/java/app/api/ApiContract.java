package app.api;

/**
 * Types of the sign-in API options bundled with app.auth: the options marker, the options base and
 * the key that names a client.
 */
public final class ApiContract {
    private ApiContract() {
    }

    public interface OptionsMarker {
    }

    public interface AuthOptionsBase extends OptionsMarker {
    }

    public static class ClientKey<C, O> {
    }
}
