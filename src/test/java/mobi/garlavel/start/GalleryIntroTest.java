/*
 * Clears the intro-shown preference, builds the menu screen, and waits for the featured fragment
 * and its intro view. One test closes the tap intro with its end button. The other closes the
 * swipe intro with a single touch on its parent. Both then check that the preference has become
 * true. `TapsOn` records the experiment variant before the application's own `onCreate` runs.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gnext.x.R;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On the first start the featured gallery shows its swipe intro over the feed, and the first touch closes it for good. */
public class GalleryIntroTest extends StartedApp {

    /** The started app with taps instead of swipes (2020_tap_instead_swipe at variant B), so the gallery shows the tap intro. */
    public static class TapsOn extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            // The variant is recorded before `super.onCreate`, so it is already in place while the
            // app starts up.
            StartTest.receivedExperiments(this, "B", "2020_tap_instead_swipe");
            super.onCreate();
        }
    }

    @Test
    @Config(application = TapsOn.class)
    public void withTapsTheTapIntroShowsAndItsButtonClosesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // `commit` writes synchronously, unlike `apply`, so the key is gone before the activity
        // reads it.
        app.getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).edit().remove("pref.intro.was.shown").commit();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View end = null;
        for (int i = 0; i < 100 && end == null; i++) {
            StartTest.idle();
            // The button is looked up only once `FeaturedFragment` shows. Waits up to 100 idles.
            end = StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class) ? menu.findViewById(R.id.btnEndTapIntro) : null;
        }
        assertTrue("the tap intro shows over the featured feed", end != null && end.isShown());
        end.performClick();
        // Waits until the button has left the view hierarchy, not merely been hidden.
        for (int i = 0; i < 20 && menu.findViewById(R.id.btnEndTapIntro) != null; i++) StartTest.idle();
        assertTrue("its button closes the intro", menu.findViewById(R.id.btnEndTapIntro) == null);
        assertTrue("and it counts as shown", app.getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).getBoolean("pref.intro.was.shown", false));
    }

    @Test
    public void theSwipeIntroShowsAndATouchClosesItForGood() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).edit().remove("pref.intro.was.shown").commit();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View intro = null;
        for (int i = 0; i < 100 && intro == null; i++) {
            StartTest.idle();
            // Waits up to 100 idles for the featured fragment and the swipe animation view.
            intro = StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class) ? menu.findViewById(R.id.introSwipeAnimation) : null;
        }
        assertTrue("the swipe intro shows over the featured feed", intro != null && intro.isShown());
        // The touch goes to the animation's parent, the overlay that covers the feed.
        View overlay = (View) intro.getParent();
        long t = SystemClock.uptimeMillis();
        // Only an `ACTION_DOWN` at (10, 10) is sent, with no up event, and that alone must close
        // the intro.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 0; i < 20 && intro.isShown(); i++) StartTest.idle();
        assertTrue("a touch closes the intro", !intro.isShown());
        assertTrue("and it counts as shown", app.getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).getBoolean("pref.intro.was.shown", false));
    }
}
