/*
 * Checks SubscriberRepository, the user cache taken from AppGraph, across a subscribe and a later
 * save. RxJava's io scheduler and the Android main-thread scheduler are swapped for trampoline, so
 * UserSubscribesManager.subscribe finishes before the next line and the cache and server can be
 * asserted right away. dave first sets an about text, then carol finds and subscribes to him.
 * After the server closes, a copy holding only a nick is saved under dave's id, fetched back
 * merged, and finally deleted.
 */
package mobi.garlavel.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscribing keeps the user in the cache; a later, thinner copy of that user updates it without losing what it lacks. */
@RunWith(RobolectricTestRunner.class)
public class SubscriberRepositoryTest {
    private SubscriberRepository repository;

    @After
    public void tearDown() {
        // Resets both plugin hooks after each test, so the trampoline schedulers do not carry over
        // into other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aSubscribedUserIsCachedAndLaterCopiesMergeIntoIt() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        User dave;
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            repository = graph.get("subscriberRepositoryProvider");   // the app's cache (Room)
            graph.signIn("dave@example.com", "dave-password");
            // As dave, sets an about text, so the later merge has a field that the thin copy
            // lacks.
            GarlaVelRestRequestRx.Account.INSTANCE.putAccountAbout("Cooks a lot", null, null).blockingFirst();
            // Signing in again switches the session to carol, the subscriber.
            graph.signIn("carol@example.com", "carol-password");
            dave = GarlaVelRestRequestRx.Search.INSTANCE.searchUser("dave", 50, null, null).blockingFirst().getData().getList().get(0);
            // the subscribe button's manager, as the activity graph makes it
            UserSubscribesManager subscribes = new UserSubscribesManager(repository, new RequestErrorConsumer(graph.component.getGson()),
                    graph.component.getAuthSessionManager(), new ProfileUpdateHelper());
            subscribes.subscribe(dave, "profile");
            assertTrue("the subscription is cached", repository.fetch(dave.id).is_in_subscriptions);
            assertTrue("the server keeps it", GarlaVelRestRequestRx.Search.INSTANCE.searchUser("dave", 50, null, null).blockingFirst()
                    .getData().getList().get(0).is_in_subscriptions);
        }

        // The parsed copy has a nick only, with no id or about, and it is saved under dave's id.
        User mention = new Gson().fromJson("{\"nick\":\"dave_the_cook\"}", User.class);
        repository.save(mention, dave.id);

        User cached = repository.fetch(dave.id);
        assertEquals(dave.id, cached.id);
        assertEquals("dave_the_cook", cached.nick);
        // about keeps the value from the cached entry, because the saved copy had none.
        assertEquals("Cooks a lot", cached.about);

        repository.delete(dave.id);
        assertNull(repository.fetch(dave.id));
        // After the delete, dave's id fetches null, and a null id also fetches null rather than
        // throwing.
        assertNull(repository.fetch(null));
    }
}
