package mobi.garlavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.RestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's profile, opened by nick (ProfileManager's route): the screen's request brings the user and its counters. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileFragmentTest {
    private User loaded;
    private String error;

    @Test
    public void aProfileOpenedByNickLoadsTheUser() throws Exception {
        try (BackendServer server = BackendServer.start(0, 0)) {
            new AppGraph(server).signIn("carol@example.com", "carol-password");
            OtherProfileFragment screen = (OtherProfileFragment) ProfileManager.getProfileFragment("alice");
            screen.setNick(screen.requireArguments().getString("nick"));   // as its onCreate reads the arguments
            screen.fetchProfile("profile", new GarlaVelRestCallback<User, ProfileBaseFragment>() {
                @Override
                public void onSuccessResponse(ProfileBaseFragment target, int code, RestResponse<User> response) {
                    loaded = response.data;
                }

                @Override
                public void onErrorResponse(ProfileBaseFragment target, int code, FunCorpRestError restError) {
                    error = code + " " + (restError == null ? null : restError.error);
                }
            });
            for (int i = 0; i < 1000 && loaded == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(null, error);
        assertNotNull("no answer", loaded);
        assertEquals("alice", loaded.getNick());
        assertEquals("Hi, I'm alice", loaded.about);
        assertEquals("bob and carol follow her", 2, loaded.getSubscribersCount());
        assertEquals(1, loaded.getSubscriptionsCount());
        assertEquals(2, loaded.num.total_posts);
        assertEquals(true, loaded.is_in_subscriptions);   // carol follows alice
    }
}
