/*
 * Checks that the ban popup survives a configuration change. A strike is placed on carol's newest
 * post, and the app is started from her ban link using BanScreensTest's helpers. Once the popup's
 * R.id.condition view exists, the activity is recreated in landscape. A recursive walk of the
 * content view must then find exactly one shown condition view, so both a lost popup and a
 * duplicated one fail.
 */
package mobi.garlavel.bans.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import mobi.garlavel.R;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Turning the phone with a ban popup showing (her strike's, opened from its link as in BanScreensTest): the recreated main screen shows it again, once. */
public class BanPopupTurnTest extends StartedApp {

    @Test
    public void theTurnedMainScreenShowsTheBanPopupAgainOnce() throws Exception {
        BanScreensTest.strikeHerNewestPost();
        ActivityController<MenuActivity> screen = BanScreensTest.startFromHerBanLink();
        // Polls at most 100 idle rounds, stopping as soon as the popup's view is found.
        for (int i = 0; i < 100 && screen.get().findViewById(R.id.condition) == null; i++) StartTest.idle();
        assertNotNull("the popup shows after the start", screen.get().findViewById(R.id.condition));
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        for (int i = 0; i < 20; i++) StartTest.idle();
        assertEquals("the turned screen shows the popup once", 1, shownPopups(screen.get().findViewById(android.R.id.content)));
    }

    private static int shownPopups(View view) {
        // Counts this view when it is a visible condition view. The loop then adds each child's
        // count, and a plain View ends the recursion because the instanceof check fails at once.
        int n = view.getId() == R.id.condition && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += shownPopups(((ViewGroup) view).getChildAt(i));
        return n;
    }
}
