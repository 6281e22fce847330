// Stands in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics): the app only
// fetches the instance and logs no events, so the stand-in holds nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
