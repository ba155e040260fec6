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

/** On the first start the featured gallery shows its swipe intro over the feed, and the first touch closes it for good. */
public class GalleryIntroTest extends StartedApp {

    @Test
    public void theSwipeIntroShowsAndATouchClosesItForGood() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).edit().remove("pref.intro.was.shown").commit();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View intro = null;
        for (int i = 0; i < 100 && intro == null; i++) {
            StartTest.idle();
            intro = StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class) ? menu.findViewById(R.id.introSwipeAnimation) : null;
        }
        assertTrue("the swipe intro shows over the featured feed", intro != null && intro.isShown());
        View overlay = (View) intro.getParent();
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 0; i < 20 && intro.isShown(); i++) StartTest.idle();
        assertTrue("a touch closes the intro", !intro.isShown());
        assertTrue("and it counts as shown", app.getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).getBoolean("pref.intro.was.shown", false));
    }
}
