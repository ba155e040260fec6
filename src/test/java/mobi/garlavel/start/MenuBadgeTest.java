/*
 * Starts the app under an application that registers variant B of two experiments, the menu badge
 * and the new section names. It runs the splash, then opens MenuActivity straight on EXPLORE. It
 * polls until ExploreMainFragment is shown with a visible badge, and compares the badge text with
 * the unread news count from the server's account answer.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gnext.x.R;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The menu badge experiment on (with the new section names, which it goes with): the explore screen, an older menu
 * screen (MenuFragment), shows the menu button in its toolbar with the badge of the user's unread news from the stand-in.
 */
@Config(application = MenuBadgeTest.BadgeApplication.class)
public class MenuBadgeTest extends StartedApp {

    public static class BadgeApplication extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            // Both experiments go in one call, before super.onCreate.
            StartTest.receivedExperiments(this, "B", "2020_12_01_menu_badge", "2020_new_section_names");
            super.onCreate();
        }
    }

    @Test
    public void theExploreToolbarShowsTheUnreadNewsOnTheMenuBadge() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The returned intent is ignored; the explore screen is built from a navigation intent
        // instead.
        nextStarted(splash);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.EXPLORE)).setup().get();
        TextView badge = null;
        for (int i = 0; i < 100 && (badge == null || badge.getVisibility() != View.VISIBLE); i++) {
            StartTest.idle();
            badge = StartTest.shows(menu.getSupportFragmentManager(), ExploreMainFragment.class) ? menu.findViewById(R.id.tvMenuBadge) : null;
        }
        // badge != null only says the view was found while Explore was shown. A timeout with a
        // hidden badge fails at the visibility assertion below.
        assertTrue("the explore screen's toolbar has the menu button with its badge", badge != null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.toolbarMainMenuButton).getVisibility());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // String.valueOf must match the text exactly; for example, 3 unread news must show "3".
        assertEquals("carol's unread news", String.valueOf(unreadNews()), badge.getText().toString());
    }

    /** carol's unread news, as the stand-in counts them in every answer (notifications.counters.news). */
    private static int unreadNews() throws IOException {
        // Signs in, GETs account and reads notifications.counters.news as an int, which throws if
        // any part of that path is missing.
        HttpURLConnection account = (HttpURLConnection) new URL(StartTest.server.baseUrl() + "account").openConnection();
        account.setRequestProperty("Authorization", "Bearer " + StartTest.signIn("carol@example.com", "carol-password"));
        try (InputStreamReader answer = new InputStreamReader(account.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(answer).getAsJsonObject().getAsJsonObject("notifications")
                    .getAsJsonObject("counters").get("news").getAsInt();
        }
    }
}
