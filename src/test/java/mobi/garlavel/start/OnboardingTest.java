/*
 * Clears the stored flag that the gender choice was shown, launches the splash and follows its
 * intents. The splash must start OnboardingActivity, whose UserGenderChoiceFragment offers the
 * male button. Clicking it must start MenuActivity, and the gender read back through the app's
 * REST client must be male.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.onboarding.gender.UserGenderChoiceFragment;
import mobi.garlavel.onboarding.main.OnboardingActivity;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A user who hasn't chosen a gender yet: the splash hands over to the onboarding, which asks for it; the chosen gender
 * reaches the stand-in and the onboarding goes on to the main screen.
 */
public class OnboardingTest extends StartedApp {

    @Test
    public void theOnboardingAsksTheGenderAndGoesOnToTheMenu() throws Exception {
        // commit writes synchronously, so the flag is false before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobi_garlavel", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_NEW_USER_GENDER_CHOICE_SHOWED", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        assertTrue("the splash starts the onboarding", next != null);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        TextView male = null;
        // Polls up to 50 times until the gender fragment is shown, then takes its male button.
        for (int i = 0; i < 50 && male == null; i++) {
            StartTest.idle();
            male = StartTest.shows(onboarding.getSupportFragmentManager(), UserGenderChoiceFragment.class)
                    ? onboarding.findViewById(R.id.tvGenderMaleButton) : null;
        }
        assertTrue("the onboarding asks the gender", male != null);
        assertEquals(onboarding.getString(R.string.user_data_dialog_male_gender_button_text), male.getText().toString());
        male.performClick();

        Intent menu = StartedApp.nextStarted(onboarding);
        assertTrue("the onboarding goes on", menu != null);
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        String gender = null;
        for (int i = 0; i < 50 && gender == null; i++) {
            StartTest.idle();
            // blockingFirst waits for the REST call's first emission. The loop retries while
            // getGender returns null, at most 50 times.
            gender = GarlaVelRestRequestRx.Users.INSTANCE.getGenderAge().blockingFirst().data.getGender();
        }
        assertEquals("the server keeps carol's gender", "male", gender);
    }
}
