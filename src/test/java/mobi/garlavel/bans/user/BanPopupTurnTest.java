package mobi.garlavel.bans.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import garlavel.backend.Kept;

import mobi.garlavel.R;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Turning the phone with a ban popup showing (her strike's, opened from its link as in BanScreensTest): the recreated main screen shows it again, once. */
public class BanPopupTurnTest extends StartedApp {

    @Test
    public void theTurnedMainScreenShowsTheBanPopupAgainOnce() throws Exception {
        String carol = Kept.userId(StartTest.server(), "carol");
        String post = getAs("carol", "timelines/users/" + carol).getAsJsonObject("content").getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(200, callAs("mike", "POST", "users/" + carol + "/strikes?cid=" + post + "&reason=bot_spam&min_duration=86400&max_duration=604800"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garlavel://ban?id=" + getAs("carol", "account/bans").getAsJsonArray("bans").get(0).getAsJsonObject().get("id").getAsString()));
        Activity start = Robolectric.buildActivity(StartActivity.class, link).setup().get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, nextStarted(splash)).setup();
        for (int i = 0; i < 100 && screen.get().findViewById(R.id.condition) == null; i++) StartTest.idle();
        assertNotNull("the popup shows after the start", screen.get().findViewById(R.id.condition));
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        for (int i = 0; i < 20; i++) StartTest.idle();
        assertEquals("the turned screen shows the popup once", 1, shownPopups(screen.get().findViewById(android.R.id.content)));
    }

    private static int shownPopups(View view) {
        int n = view.getId() == R.id.condition && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += shownPopups(((ViewGroup) view).getChildAt(i));
        return n;
    }
}
