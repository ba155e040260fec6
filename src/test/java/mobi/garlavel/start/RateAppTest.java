/*
 * Opens SupportActivity with the intent from Navigator.navigateToProfileSupport, clicks its rate
 * button, and finds the RateFragment among the children of the SUPPORT_FRAGMENT. It then presses
 * the positive button of the fragment's AlertDialog. Finally it checks that the activity started
 * by the click carries the market URI for the app's package, and that the shared preferences hold
 * the rated-version key.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.gnext.x.R;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.rate.RateFragment;
import mobi.garlavel.support.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The support screen (the profile settings' support entry) asks to rate the app: the rate dialog's "sure" opens the
 * app's store page and remembers the version rated.
 */
public class RateAppTest extends StartedApp {

    @Test
    public void theSupportScreensRateButtonLeadsToTheStorePage() throws Exception {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class,
                Navigator.navigateToProfileSupport(RuntimeEnvironment.getApplication())).setup().get();
        StartTest.idle();
        support.findViewById(R.id.rate_button).performClick();
        StartTest.idle();
        Fragment screen = support.getSupportFragmentManager().findFragmentByTag("SUPPORT_FRAGMENT");
        // get(0) relies on the RateFragment being the first child fragment of the support screen
        // once the click has been idled through.
        RateFragment rate = (RateFragment) screen.getChildFragmentManager().getFragments().get(0);
        assertTrue("the rate dialog shows", rate.getDialog().isShowing());
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.idle();
        Intent store = shadowOf(support).getNextStartedActivity();
        assertEquals("market://details?id=" + support.getPackageName(), store.getDataString());
        // Mode 0 is MODE_PRIVATE. Only the key's presence is checked, not which version was
        // stored.
        assertTrue("the rated version is remembered", support.getSharedPreferences("mobi_garlavel", 0).contains("rate.last_rated_version"));
    }
}
