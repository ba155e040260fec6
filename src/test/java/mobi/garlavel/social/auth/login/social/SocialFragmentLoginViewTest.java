/*
 * Checks that SocialFragmentLoginView, when its activity is recreated, cancels the old screen's
 * login and starts a new one. Host registers a fragment callback before super.onCreate, so every
 * SocialFragmentLoginView, including one restored from saved state, gets its own Recording
 * presenter before it is created. Every Recording appends to one static list, so the calls of the
 * old and new screens show up in a single ordered sequence.
 */
package mobi.garlavel.social.auth.login.social;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.milavia.auth.entities.LoginResult;
import co.milavia.auth.type.AuthSystem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The social sign-in screen: a screen rebuilt (device rotated) while the sign-in runs starts it again, so it doesn't wait forever. */
@RunWith(RobolectricTestRunner.class)
public class SocialFragmentLoginViewTest {
    /**
     * Static because each fragment instance gets a separate Recording; cleared at the start of the
     * test because a static list outlives test instances.
     */
    private static final List<String> calls = new ArrayList<>();

    @Test
    public void aRebuiltScreenStartsTheLoginAgain() {
        calls.clear();
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        SocialFragmentLoginView screen = new SocialFragmentLoginView();
        screen.setAuthSystem(AuthSystem.GOOGLE);
        // commitNow adds the fragment at once, so its startLogin is recorded before the first
        // assertion.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertEquals(List.of("start"), calls);

        // Destroys the activity and builds a new one; the fragment manager restores a new
        // SocialFragmentLoginView from saved state.
        c.recreate();

        assertEquals("the old screen's login is cancelled, the new screen's started", List.of("start", "cancel", "start"), calls);
    }

    /** Gives each SocialFragmentLoginView (also one rebuilt from saved state) a presenter that records the calls. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Registered before super.onCreate, because super.onCreate restores saved fragments; a
            // callback registered afterwards would miss the restored screen. false limits it to
            // this manager's own fragments.
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                    // onFragmentPreCreated runs before the fragment's onCreate, so the presenter
                    // is in place before the screen can use it.
                    if (f instanceof SocialFragmentLoginView) ((SocialFragmentLoginView) f).setSocialLoginPresenter(new Recording());
                }
            }, false);
            super.onCreate(savedInstanceState);
        }
    }

    private static class Recording implements ISocialLoginPresenter {
        @Override
        public boolean canStartLogin() {
            // Always true, so starting the login is never blocked.
            return true;
        }

        @Override
        public void onDecidedToRegister(@NonNull LoginResult loginResult) {
        }

        @Override
        public void onLoginCancelled() {
            calls.add("cancel");
        }

        @Override
        public void startLogin() {
            calls.add("start");
        }
    }
}
