/*
 * Builds the app with experiment variant B, goes from the launcher splash screen to the menu
 * screen, and waits until the featured feed has bound its first post's author nick. A tap on the
 * right-side view is expected to show list entry 1, and a tap on the left-side view to return to
 * entry 0. `App` is shared with `GallerySeenTest` through its `@Config`.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gnext.x.R;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** With the tap-instead-swipe experiment (B), a tap on the right side of the featured gallery shows the next post, one on the left the one before. */
@Config(application = GallerySideTapTest.App.class)
public class GallerySideTapTest extends StartedApp {

    /** The returning user's app, with the experiment. */
    public static class App extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            // The experiment is recorded before `super.onCreate`, so the variant is known when the
            // app starts up.
            StartTest.receivedExperiments(this, "B", "2020_tap_instead_swipe");
            super.onCreate();
        }
    }

    @Test
    public void sideTapsPageTheGallery() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(splash)).setup().get();
        TextView author = null;
        // A non-empty author nick shows that the first post is bound, not just that the fragment
        // exists. Waits up to 100 idles.
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class) ? menu.findViewById(R.id.authorNick) : null;
        }
        assertTrue("the featured feed shows its first post", author != null && author.getText().length() > 0);
        // `findFirst().get()` would throw if no `FeaturedFragment` existed, but the wait above has
        // already seen one shown.
        GalleryFragment gallery = (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(FeaturedFragment.class::isInstance).findFirst().get();
        tap(menu.findViewById(R.id.vSideTapEnd));
        // Only one idle follows each tap, so the post must change within that single pass.
        assertEquals("a tap on the right shows the next post", gallery.getFeed().getList().get(1).id, gallery.getCurrentContent().id);
        tap(menu.findViewById(R.id.vSideTapStart));
        assertEquals("a tap on the left the one before", gallery.getFeed().getList().get(0).id, gallery.getCurrentContent().id);
    }

    /**
     * Sends a down and then an up 50 ms later at (10, 10) in the side view's own coordinates, then
     * idles once so the click's work runs.
     */
    private static void tap(View side) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        side.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        StartTest.idle();
    }
}
