/*
 * Opens MenuActivity with the intent a profile link handler builds for a nick. It then polls the
 * fragment manager until a resumed OtherProfileFragment has a loaded profile. Finally it checks
 * the nick shown in the view, and the user's about text, counters and follow flag. The server is
 * closed after the loop; the asserts only read the user object already loaded and the view.
 */
package mobi.garlavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.deeplink.ProfileLinkHandler;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import java.time.Duration;

import mobi.garlavel.R;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another user's profile, opened by nick (a profile link, in MenuActivity): the screen's request brings the user and its counters. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileFragmentTest {

    @Test
    public void aProfileOpenedByNickLoadsTheUser() throws Exception {
        OtherProfileFragment screen = null;
        User loaded = null;
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("carol@example.com", "carol-password");
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                    new ProfileLinkHandler().createIntent(Uri.parse("garlavel://profile?name=alice"), graph.app)).setup().get();
            // Each of up to 300 rounds sleeps 10 ms of real time, so network threads can answer,
            // then advances the main looper by 20 ms to deliver their results. That is about 3 s
            // of real waiting at most; the loop ends as soon as a profile is loaded.
            for (int i = 0; i < 300 && loaded == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                for (Fragment shown : menu.getSupportFragmentManager().getFragments()) {
                    // Only a resumed profile fragment counts; if several are found, the last one
                    // in the manager's list is kept.
                    if (shown instanceof OtherProfileFragment && shown.isResumed()) screen = (OtherProfileFragment) shown;
                }
                loaded = screen == null ? null : screen.getProfileProvider().getProfile();
            }
        }
        assertNotNull("no profile shown", loaded);
        assertEquals("alice", ((TextView) screen.requireView().findViewById(R.id.profileNickName)).getText().toString());
        assertEquals("Hi, I'm alice", loaded.about);
        assertEquals("bob and carol follow her", 2, loaded.getSubscribersCount());
        assertEquals(1, loaded.getSubscriptionsCount());
        assertEquals(2, loaded.num.total_posts);
        assertEquals(true, loaded.is_in_subscriptions);   // carol follows alice
    }
}
