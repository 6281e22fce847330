// Stands in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging; served,
// but it gets tokens and messages through Google Play services on the device, which this host lacks): the
// service the app extends to hear of new tokens and incoming messages. Nothing here delivers either on
// its own; a caller hands them to onNewToken / onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
