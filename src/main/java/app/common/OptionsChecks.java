/*
 * Delegates to Objects.equals: two nulls are equal, a single null is unequal, and otherwise
 * a.equals(b) decides.
 */
package app.common;

import java.util.Objects;

/**
 * Null-safe equality used by app.auth.EmptyOptions.
 */
public final class OptionsChecks {
    private OptionsChecks() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
