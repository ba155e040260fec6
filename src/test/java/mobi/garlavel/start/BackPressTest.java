/*
 * Starts the app as a launcher tap does, follows SplashActivity to the MenuActivity it starts, and
 * polls until the featured feed shows. The first back press must show the warning toast and keep
 * the activity open, and the second must finish it. The activity is then taken through pause, stop
 * and destroy, so a crash while it goes away fails the test.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.gnext.x.R;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * On the start screen (the featured feed), the first back press only warns ("press back again to exit") and the
 * second one leaves the app, whose screen then goes without a crash.
 */
public class BackPressTest extends StartedApp {

    @Test
    public void backOnTheFeaturedFeedWarnsFirstAndLeavesOnTheSecondPress() throws Exception {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a launcher sends.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, StartedApp.nextStarted(splash)).setup();
        MenuActivity menu = screen.get();
        // Idles at most 100 times and stops as soon as FeaturedFragment shows; the assertion below
        // reports it if the feed never appears.
        for (int i = 0; i < 100 && !StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class); i++) StartTest.idle();
        assertTrue("the featured feed is shown", StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class));

        menu.onBackPressed();
        StartTest.idle();
        // The toast must carry the back-warning string.
        assertEquals(menu.getString(R.string.gesture_back_warning), ShadowToast.getTextOfLatestToast());
        assertFalse("the first press doesn't leave", menu.isFinishing());

        menu.onBackPressed();
        StartTest.idle();
        assertTrue("the second press leaves", menu.isFinishing());
        // Ends the screen's lifecycle; an exception thrown here fails the test.
        screen.pause().stop().destroy();
    }
}
