/*
 * Plays one location request end to end against a BackendServer. AppGraph switches the signed-in
 * account between two users, while one GeoDataRepository serves every map call. The first user
 * posts a location; the second finds an anonymous map object, loads its panel user and sends that
 * user a location request. Signed in as the first user again, the requests screen must list one
 * row from the second user. Accepting it must fire the action listener, empty the list and leave
 * no requests. Finally, the second user must see the same id as a user showing the first user's
 * nick.
 */
package mobi.garlavel.map.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.map.GeoDataRepository;
import mobi.garlavel.map.clustering_exp.models.MapSimpleObject;
import mobi.garlavel.map.models.MapUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A location request from the map reaches the other user's requests screen; accepting it there shows that user to the asker. */
@RunWith(RobolectricTestRunner.class)
public class GeoRequestsFragmentTest {
    /** A screen of the app for the requests screen to sit on (the map adds it over itself). */
    public static class Host extends GarlaVelActivity {
    }

    /**
     * Set by the screen's action listener when a request is answered.
     */
    private boolean answered;

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anAcceptedRequestShowsTheUserToTheAsker() throws Exception {
        // With both schedulers running inline, each blockingFirst returns once the backend
        // answers, and the screen's updates land before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            GeoDataRepository map = new GeoDataRepository();   // the map's repository, as its presenters get it
            graph.signIn("alice@example.com", "alice-password");
            map.postLocation(52.52, 13.40).blockingFirst();   // the map sends her location
            graph.signIn("bob@example.com", "bob-password");
            // bob's map around her: an anonymous user; its panel loads that user and asks for the location
            MapSimpleObject anon = map.getMapSimpleObjects(52.0, 13.0, 53.0, 14.0, 200, 50).blockingFirst().data.getItems().get(0);
            assertEquals("a", anon.getType());
            // The panel query takes the object's id with an a: prefix, matching the anonymous type
            // just checked; the later query with u: returns a user type instead.
            MapUser panel = map.getMapUsers("a:" + anon.getId()).blockingFirst().data.getItems().get(0);
            assertEquals("anon_user", panel.getType());
            map.sendLocationRequest(panel.getUser().id).blockingFirst();

            graph.signIn("alice@example.com", "alice-password");
            ActivityController<Host> host = Robolectric.buildActivity(Host.class);
            // The app theme is set before setup so that the activity and the fragment inflate
            // their layouts with it.
            host.get().setTheme(R.style.Theme_GarlaVel);
            host.setup();
            GeoRequestsFragment screen = new GeoRequestsFragment();
            screen.setActionListener(() -> {
                answered = true;
                return kotlin.Unit.INSTANCE;
            });
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            // Idling for 100 ms lets the RecyclerView lay out its rows, so getChildAt(0) below
            // returns the first row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the list draws its rows
            RecyclerView requests = screen.requireView().findViewById(R.id.rvRequests);
            assertEquals(1, requests.getAdapter().getItemCount());
            assertEquals("bob", ((TextView) requests.getChildAt(0).findViewById(R.id.tvNick)).getText().toString());
            requests.getChildAt(0).findViewById(R.id.btnAccept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(answered);
            assertEquals("the row is gone", 0, requests.getAdapter().getItemCount());
            assertTrue("none left to answer", map.locationRequests().blockingFirst().data.getItems().isEmpty());

            graph.signIn("bob@example.com", "bob-password");
            MapUser shown = map.getMapUsers("u:" + anon.getId()).blockingFirst().data.getItems().get(0);
            assertEquals("bob now sees her", "user", shown.getType());
            assertEquals("alice", shown.getUser().nick);
        }
    }
}
