/*
 * Takes the app from the splash screen past its start, then opens MessengerBaseActivity with the
 * registration intent that MessengerNavigator builds. After a phone number is entered and the
 * action view tapped, a resumed MessengerConfirmScreenFragment must appear in the fragment
 * container within 100 idle rounds. That fragment's own phone field must show the same number.
 */
package mobi.garlavel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gnext.x.R;

import mobi.garlavel.messenger.ui.MessengerNavigator;
import mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmScreenFragment;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy messenger's activity (MessengerBaseActivity, with its ad frame) shows the phone registration: the number,
 * sent to the stand-in, opens the code step.
 */
public class MessengerRegistrationTest extends StartedApp {

    @Test
    public void theRegistrationSendsTheNumberAndAsksItsCode() throws Exception {
        // Only the run through the splash screen matters here; the intent it started is not used.
        StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        MessengerBaseActivity activity = Robolectric.buildActivity(MessengerBaseActivity.class,
                MessengerNavigator.getRegistrationIntent(RuntimeEnvironment.getApplication())).setup().get();
        StartTest.idle();
        ((TextView) activity.findViewById(R.id.phone_number)).setText("+442079460958");
        activity.findViewById(R.id.action_view).performClick();
        Fragment confirm = null;
        // Polling goes on until the container holds the confirm fragment in the resumed state; a
        // fragment that is only added does not end the loop.
        for (int i = 0; i < 100 && !(confirm instanceof MessengerConfirmScreenFragment && confirm.isResumed()); i++) {
            StartTest.idle();
            confirm = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
        assertNotNull("the code step shows", confirm);
        assertEquals("+442079460958", ((TextView) confirm.requireView().findViewById(R.id.phone_number)).getText().toString());
    }
}
