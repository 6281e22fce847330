/*
 * Injects the activity's dependencies when its context becomes available, at most once per
 * activity. The activity component, cast to MainActivityConsumer, receives the activity cast to
 * MainActivity.
 */
package app.activity.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public MainActivityContextListener(HiltBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (hiltBaseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a second context callback returns early.
        hiltBaseActivity.injected = true;
        ((MainActivityConsumer) hiltBaseActivity.generatedComponent()).accept((MainActivity) hiltBaseActivity);
    }
}
