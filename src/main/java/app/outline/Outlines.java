/*
 * Static helpers for log text: StringBuilder starters, a name for a foreground-tracker state code,
 * and a non-null check of three parameters. Nothing here keeps state.
 */
package app.outline;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers shared by the log lines of the start-up and lifecycle code.
 */
public final class Outlines {

    private Outlines() {
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(first);
    }

    /**
     * For example, newBuilder("count=", 3, "!") holds "count=3!".
     */
    public static StringBuilder newBuilder(String first, int value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }

    /**
     * Name of an ActivityForegroundTracker state: 1 background, 2 foreground, 3 other.
     */
    public static String statusName(int state) {
        // Any code other than 1 or 2, such as 0 or 5, falls through to OTHER.
        switch (state) {
            case 1:
                return "BACKGROUND";
            case 2:
                return "FOREGROUND";
            default:
                return "OTHER";
        }
    }

    public static void checkNotNullParameters(Object fragment, String fragmentName, Object key, String keyName,
            Object data, String dataName) {
        // Checked in argument order, so the first null throws a NullPointerException naming that
        // parameter, and the later ones go unchecked.
        Intrinsics.checkNotNullParameter(fragment, fragmentName);
        Intrinsics.checkNotNullParameter(key, keyName);
        Intrinsics.checkNotNullParameter(data, dataName);
    }
}
