/*
 * Drives the phone verification flow end to end under Robolectric. It opens the phone settings
 * first, then the verification screen, types a number and sends it. It captures what the backend
 * prints to find the code. A wrong code must leave the screen open. The printed code must close
 * it, and both the account endpoint and the settings screen must show the number. Each step after
 * a click runs StartTest.idle in bounded loops until the expected view or state appears.
 */
package mobi.garlavel.achievements.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.profile.settings.phone.PhoneSettingsActivity;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The phone verification as the settings' "Verify phone" opens it: the number goes to the stand-in, which sends it a
 * code (it prints the SMS); a wrong code is refused, the code sent verifies carol's number and closes the screen, and the
 * phone settings show the number.
 */
public class PhoneVerificationTest extends StartedApp {

    @Test
    public void theNumberThenItsCodeVerifyThePhone() throws Exception {
        started();
        ActivityController<PhoneSettingsActivity> settings = Robolectric.buildActivity(PhoneSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneSettingsActivity.class)).setup();
        AchievementsPhoneRequestActivity activity = Robolectric.buildActivity(AchievementsPhoneRequestActivity.class,
                Navigator.navigateToPhoneVerification(RuntimeEnvironment.getApplication())).setup().get();
        StartTest.idle();
        ((TextView) activity.findViewById(R.id.phone_number)).setText("+15550123");
        // System.out is swapped for an in-memory stream only while the request is sent; the
        // finally block restores it even if the loop throws.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        TextView code = null;
        try {
            activity.findViewById(R.id.phoneRequestButton).performClick();
            // Polls up to 100 rounds and stops once the confirmation code view exists; if it never
            // appears, code stays null and setText below throws.
            for (int i = 0; i < 100 && code == null; i++) {
                StartTest.idle();
                code = activity.findViewById(R.id.confirmation_code);
            }
        } finally {
            System.setOut(out);
        }
        assertEquals("the code step names the number", "+15550123", ((TextView) activity.findViewById(R.id.phone_number)).getText().toString());
        // The code comes from the captured output: a line "SMS code for +15550123: 4821" would
        // give group(1) as "4821".
        Matcher sent = Pattern.compile("SMS code for \\+15550123: (\\d+)").matcher(sms.toString());
        assertTrue("the stand-in sent a code", sent.find());

        code.setText("wrong");
        activity.findViewById(R.id.phoneRequestButton).performClick();
        // A fixed 20 idle rounds give the wrong-code request time to be answered before checking
        // that the screen is still open.
        for (int i = 0; i < 20; i++) StartTest.idle();
        assertFalse("a wrong code is refused", activity.isFinishing());

        code.setText(sent.group(1));
        activity.findViewById(R.id.phoneRequestButton).performClick();
        // Polls up to 100 rounds, stopping as soon as the activity starts finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) StartTest.idle();
        assertTrue("the code sent closes the screen", activity.isFinishing());
        assertEquals("carol's verified number", "+15550123", GarlaVelRestRequestRx.Account.INSTANCE.get().blockingFirst().data.phone);
        // The settings screen was set up before verification; pausing and resuming it runs its
        // resume path after the number changed.
        settings.pause().resume();
        assertEquals("the phone settings show it", "+15550123", ((TextView) settings.get().findViewById(R.id.phoneSettingsNumber)).getText().toString());
    }
}
