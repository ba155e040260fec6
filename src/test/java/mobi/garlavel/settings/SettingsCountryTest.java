/*
 * Opens SettingsActivity after the app has started through SplashActivity and MenuActivity, then
 * clicks the Country row and checks the region chooser dialog. The dialog lists one region, USA.
 * Choosing it closes the dialog without finishing settings or starting another activity.
 */
package mobi.garlavel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.R;
import mobi.garlavel.international.chooser.RegionChooseDialogFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The general settings (SettingsActivity, which the signed-out profile's menu opens): the Country row. */
public class SettingsCountryTest extends StartedApp {

    /**
     * The splash screen's next started intent is replayed into MenuActivity, so the app's region
     * is set before settings reads it.
     */
    @Test
    public void theCountryRowOpensTheRegionChooser() throws Exception {
        // the start identifies the app's region
        Robolectric.buildActivity(MenuActivity.class, nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get())).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StartTest.idle();
        settings.findViewById(R.id.countrySettings).performClick();
        RegionChooseDialogFragment chooser = null;
        // The dialog is added asynchronously, so its tag is looked up after each idle, up to 20
        // times.
        for (int i = 0; i < 20 && chooser == null; i++) {
            StartTest.idle();
            chooser = (RegionChooseDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("DIALOG_CHOOSER");
        }
        assertNotNull("the row opens the region chooser", chooser);
        RecyclerView regions = chooser.requireView().findViewById(R.id.regionChooser);
        // the config's one region (GarlaVelXConfig: USA), which is the current one: choosing it changes nothing
        assertEquals(1, regions.getAdapter().getItemCount());
        TextView usa = regions.getChildAt(0).findViewById(R.id.regionChooserItemText);
        assertEquals("USA", usa.getText().toString());
        // Selecting the region that is already current is expected to dismiss the dialog with no
        // restart, which the three assertions below check.
        regions.getChildAt(0).findViewById(R.id.regionChooserItem).performClick();
        StartTest.idle();
        assertNull("the chooser closes", settings.getSupportFragmentManager().findFragmentByTag("DIALOG_CHOOSER"));
        assertFalse(settings.isFinishing());
        // No next started activity means choosing the same region did not relaunch any screen.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
