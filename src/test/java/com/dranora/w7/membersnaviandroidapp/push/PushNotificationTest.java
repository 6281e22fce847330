/*
 * Each test builds the messaging service through Robolectric, calls its token or message callback
 * directly, and checks the result in the application's stored preferences and the shadow
 * NotificationManager. The token test reads the saved token back through the shared-preference
 * repository from the app's generated Hilt component. It also looks up the push channel by its
 * fixed id. The message test follows the notification from posting to the activity its tap starts.
 */
package com.dranora.w7.membersnaviandroidapp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.MyFirebaseMessagingService;
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.base.ApplicationComponentImpl;
import app.base.BaseHiltApplication;

/** The messaging service as the device's Firebase SDK drives it: created, then handed a token or a message. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * The channel id the first test expects to find once a token arrives, with high importance.
     */
    private static final String CHANNEL = "com.dranora.w7.membersnaviandroidapp.fcm.MY_CHANNEL";

    /**
     * Runs only onCreate on a fresh service, so no state carries over between tests.
     */
    private MyFirebaseMessagingService startService() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void newTokenIsStoredAndThePushChannelMade() throws Exception {
        startService().onNewToken("token-from-firebase");

        BaseHiltApplication app = (BaseHiltApplication) RuntimeEnvironment.getApplication();
        assertEquals("token-from-firebase",
                ((ApplicationComponentImpl) app.generatedComponent()).sharedPreferenceRepository.get().getPushToken());
        // The channel is expected to exist after onNewToken alone, before any message is handled.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(CHANNEL);
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void messageShowsANotificationThatOpensMainActivity() throws Exception {
        MyFirebaseMessagingService service = startService();
        service.onNewToken("token-from-firebase");
        Bundle message = new Bundle();
        // The "gcm.n.e" flag marks the bundle as holding a notification part, so the SDK's
        // RemoteMessage reads gcm.n.title and gcm.n.body as its title and body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "お知らせ");
        message.putString("gcm.n.body", "ポイントが付きました");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        ShadowNotificationManager shadow = shadowOf(manager);
        assertEquals(1, shadow.size());
        Notification notification = shadow.getAllNotifications().get(0);
        assertEquals("お知らせ", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("ポイントが付きました", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel is looked up by the id on the notification itself, so the check holds for
        // whichever channel the service used, as long as it exists.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // Firing the content PendingIntent makes Robolectric record the started activity on the
        // application shadow, where getNextStartedActivity finds it.
        notification.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aMessageWithDataAloneShowsNothing() throws Exception {
        MyFirebaseMessagingService service = startService();
        Bundle message = new Bundle();
        // With no gcm.n.* keys, getNotification on this message is null; the test expects nothing
        // posted then.
        message.putString("topic", "news");
        service.onMessageReceived(new RemoteMessage(message));
        assertEquals(0, shadowOf(service.getSystemService(NotificationManager.class)).size());
    }
}
