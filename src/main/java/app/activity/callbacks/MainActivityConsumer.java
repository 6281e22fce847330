/*
 * Receives a MainActivity; the Hilt component is cast to this type to inject the activity.
 */
package app.activity.callbacks;

import com.dranora.w7.membersnaviandroidapp.activity.MainActivity;

public interface MainActivityConsumer {
    void accept(MainActivity activity);
}
