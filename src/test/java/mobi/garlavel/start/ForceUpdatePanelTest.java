/*
 * Takes the intent that the launcher splash screen starts next and switches on the force update
 * setting with a market url. It then builds the menu screen from that intent, waits for the
 * featured fragment, finds the update panel by its string resource, taps it, and checks that the
 * started activity's data is that url.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import co.milavia.app_settings.entities.RawAppSetting;

import com.gnext.x.R;

import java.util.HashMap;
import java.util.Map;

import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** With the backend's force_update_android switch on, the featured feed shows the update panel, and a tap opens the update's page. */
public class ForceUpdatePanelTest extends StartedApp {

    @Test
    public void theFeaturedFeedOffersTheUpdate() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        // Copying `Map.of` into a `HashMap` gives a mutable map, where `Map.of` alone is
        // immutable.
        Map<String, Object> update = new HashMap<>(Map.of("url", "market://details?id=mobi.garlavel"));
        // The setting is installed on the app component before the menu activity is built.
        Injector.getAppComponent().getAppFeaturesHelper().getForceUpdateParams()
                .setRawAppSetting(new RawAppSetting("force_update_android", update, new HashMap<>(Map.of("is_enabled", true))));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        for (int i = 0; i < 100 && !StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class); i++) StartTest.idle();
        TextView panel = shownText(menu.getWindow().getDecorView(), menu.getString(R.string.force_update_panel_text));
        assertTrue("the featured feed shows the update panel", panel != null);
        panel.performClick();
        // The tap is expected to start an activity whose data string is exactly the url given in
        // the setting.
        assertEquals("market://details?id=mobi.garlavel", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
