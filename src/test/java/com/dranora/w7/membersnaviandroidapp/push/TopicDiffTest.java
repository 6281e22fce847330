/*
 * The test drives DefaultFirebaseRepository over a fake data source and the app's real preference
 * repository. It runs five steps on the same stored state: a topic change, a retry on refresh, a
 * change with nothing new, a logout, and a last retry. Each step sets which topics fail, then
 * makes one repository call. It then checks the topics sent to each request, the single result
 * handed back, and the stored and pending lists.
 */
package com.dranora.w7.membersnaviandroidapp.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dranora.w7.membersnaviandroidapp.data.source.firebase.DefaultFirebaseRepository;
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseDataSource;
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseRepository.OnFinishedData;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.ApplicationComponentImpl;
import app.base.BaseHiltApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The topic rule: what to subscribe and unsubscribe against the stored topics, and the pending lists kept for a retry. */
@RunWith(RobolectricTestRunner.class)
public class TopicDiffTest {

    /** Firebase as the repository sees it: each topic's request answered, the ones in failing with a failure. */
    private static final class Requests implements FirebaseDataSource {
        /**
         * Topics sent to subscribe, in call order, kept until the next reset.
         */
        final List<String> subscribed = new ArrayList<>();
        final List<String> unsubscribed = new ArrayList<>();
        /**
         * Topics whose request is answered false; every other topic is answered true.
         */
        final Set<String> failing = new HashSet<>();

        @Override
        public void subscribeTopics(List<String> topics, Function2<? super Boolean, ? super String, Unit> onFinished) {
            // Answers synchronously, one callback per topic in list order, before the method
            // returns.
            for (String topic : topics) {
                subscribed.add(topic);
                onFinished.invoke(!failing.contains(topic), topic);
            }
        }

        @Override
        public void unsubscribeTopics(List<String> topics, Function2<? super Boolean, ? super String, Unit> onFinished) {
            for (String topic : topics) {
                unsubscribed.add(topic);
                onFinished.invoke(!failing.contains(topic), topic);
            }
        }

        /**
         * Clears the records and sets the failing topics for the next step; with no arguments
         * every request succeeds.
         */
        void reset(String... failingTopics) {
            subscribed.clear();
            unsubscribed.clear();
            failing.clear();
            failing.addAll(List.of(failingTopics));
        }
    }

    private final List<OnFinishedData> results = new ArrayList<>();

    /**
     * Target of the method reference passed as the repository's Kotlin callback, hence the Unit
     * return.
     */
    private Unit finished(OnFinishedData data) {
        results.add(data);
        return Unit.INSTANCE;
    }

    private OnFinishedData onlyResult() {
        // Idling first counts an answer whether it comes at once or is posted to the main looper.
        shadowOf(getMainLooper()).idle();
        // One answer per repository call, not one per topic; clearing lets the next step start
        // empty.
        assertEquals(1, results.size());
        OnFinishedData data = results.get(0);
        results.clear();
        return data;
    }

    @Test
    public void changesAreDiffedAgainstStoredTopicsAndFailuresRetried() {
        SharedPreferenceRepository prefs = ((ApplicationComponentImpl) ((BaseHiltApplication) RuntimeEnvironment.getApplication())
                .generatedComponent()).sharedPreferenceRepository.get();
        Requests firebase = new Requests();
        // Real preferences, so the stored and pending lists carry from one step to the next.
        DefaultFirebaseRepository repository = new DefaultFirebaseRepository(firebase, prefs);

        // stored [a, b], new [b, c]: c subscribed (fails), a unsubscribed, b left alone
        prefs.putTopics(List.of("a", "b"));
        firebase.reset("c");
        repository.onChangeTopics(List.of("b", "c"), this::finished);
        OnFinishedData data = onlyResult();
        assertEquals(List.of("c"), firebase.subscribed);
        assertEquals(List.of("a"), firebase.unsubscribed);
        assertEquals(List.of("c"), data.getFailedToSubscribeList());
        assertEquals(List.of("a"), data.getSucceededToUnsubscribeList());
        // Stored keeps only successes: a is gone because its unsubscribe succeeded, and c is not
        // added because its subscribe failed, which leaves it pending.
        assertEquals(List.of("b"), prefs.getTopics());
        assertEquals(List.of("c"), prefs.getTopicsInProcessOfSubscribing());
        assertEquals(List.of(), prefs.getTopicsInProcessOfUnsubscribing());

        // the next start retries the pending subscription
        firebase.reset();
        // Refresh resends only the pending list [c]; now succeeding, c is appended to stored,
        // giving [b, c].
        repository.refreshTopics(this::finished);
        data = onlyResult();
        assertEquals(List.of("c"), firebase.subscribed);
        assertEquals(List.of("c"), data.getSucceededToSubscribeList());
        assertEquals(List.of("b", "c"), prefs.getTopics());
        assertEquals(List.of(), prefs.getTopicsInProcessOfSubscribing());

        // nothing changed: no request, and still one answer
        firebase.reset();
        // Same set in another order: no request is sent, yet one answer still comes, with current
        // [b, c] in stored order.
        repository.onChangeTopics(List.of("c", "b"), this::finished);
        data = onlyResult();
        assertEquals(List.of(), firebase.subscribed);
        assertEquals(List.of(), firebase.unsubscribed);
        assertEquals(List.of("b", "c"), data.getCurrent());

        // logout: a pending subscription is dropped, every stored topic unsubscribed; b fails and stays pending
        prefs.putTopicsInProcessOfSubscribing(List.of("d"));
        firebase.reset("b");
        repository.unsubscribeAllTopics(this::finished);
        data = onlyResult();
        assertEquals(List.of(), firebase.subscribed);
        // Every stored topic is unsubscribed in stored order; d is not, as it was never stored.
        assertEquals(List.of("b", "c"), firebase.unsubscribed);
        assertEquals(List.of("b"), data.getFailedToUnsubscribeList());
        // c succeeded and is removed; b failed, so it stays stored and also enters the
        // pending-unsubscribe list.
        assertEquals(List.of("b"), prefs.getTopics());
        assertEquals(List.of(), prefs.getTopicsInProcessOfSubscribing());
        assertEquals(List.of("b"), prefs.getTopicsInProcessOfUnsubscribing());

        firebase.reset();
        // The retry sends only the pending b; once it succeeds both lists are empty.
        repository.refreshTopics(this::finished);
        onlyResult();
        assertEquals(List.of("b"), firebase.unsubscribed);
        assertEquals(List.of(), prefs.getTopics());
        assertEquals(List.of(), prefs.getTopicsInProcessOfUnsubscribing());
    }
}
