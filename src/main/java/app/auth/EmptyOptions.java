/*
 * Options value with no settings, offered as one shared instance; its equality and hash read no
 * instance state.
 */
package app.auth;

import app.api.ApiContract;
import app.common.OptionsChecks;

import java.util.Arrays;
import java.util.Objects;

public final class EmptyOptions implements ApiContract.AuthOptionsBase {

    public static final app.auth.EmptyOptions INSTANCE = new app.auth.EmptyOptions();

    @Override
    public final int hashCode() {
        // The hash comes from a fixed array, so every instance gets the same value.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof app.auth.EmptyOptions)) {
            return false;
        } else {
            Objects.requireNonNull((app.auth.EmptyOptions) other);
            // Only literal nulls are compared, so once the type check passes the result is the
            // same for any two instances.
            return OptionsChecks.equal((Object)null, (Object)null) && OptionsChecks.equal((Object)null, (Object)null) && OptionsChecks.equal((Object)null, (Object)null) && OptionsChecks.equal((Object)null, (Object)null) && OptionsChecks.equal((Object)null, (Object)null);
        }
    }
}
