/*
 * Withdraws the signed-in user's privacy answer with a DELETE to app/privacy, starts the app from
 * the launcher through SplashActivity into MenuActivity, and waits for the resumed
 * IabGdprPrivacyDialogFragment, which each test then works on. One test agrees and polls the
 * privacy controller until the GDPR flag is both accepted and synced. The other opens the
 * customize list, checks the first purpose, saves, and decodes the cached IAB TCF consent string
 * to read which purposes were stored. After each test the app graph is forgotten, so the next
 * test's app builds its own.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.iabtcf.decoder.TCString;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.privacy.AppPrivacyHelper;
import mobi.garlavel.privacy.PrivacyFlag;
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository;
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The GDPR consent at the start of the returning user, whose answer was withdrawn on the backend (DELETE app/privacy,
 * as the settings' refusal sends it).
 */
public class PrivacyConsentTest extends StartedApp {

    private MenuActivity menu;

    /** The next test's app starts with a graph of its own. */
    @After
    public void forgetThisTestsGraph() throws ReflectiveOperationException {
        StartTest.forgetFormerGraph();
    }

    @Test
    public void theAgreementIsSyncedWithTheBackend() throws Exception {
        startedWithTheConsentWithdrawn().requireDialog().findViewById(R.id.bPrivacyAgree).performClick();
        boolean synced = false;
        for (int i = 0; i < 100 && !synced; i++) {
            StartTest.idle();
            // Re-reads the current privacy state on every round; the loop ends only when the GDPR
            // flag is both accepted and synced, or after 100 rounds.
            PrivacyFlag gdpr = AppPrivacyHelper.getPrivacyController().getPrivacyState().blockingFirst().getGdpr();
            synced = gdpr.getAccepted() && gdpr.getSynced();
        }
        assertTrue("the backend took the agreement (PUT app/privacy), so the app's flag is synced", synced);
    }

    @Test
    public void customizeListsThePurposesAndSavesTheChoice() throws Exception {
        DialogFragment consent = startedWithTheConsentWithdrawn();
        consent.requireDialog().findViewById(R.id.bCustomiseButton).performClick();
        LinearLayout choices = consent.requireDialog().findViewById(R.id.llCustomizeItems);
        // The customize items are added asynchronously, so the loop idles until the container has
        // at least one child.
        for (int i = 0; i < 100 && choices.getChildCount() == 0; i++) StartTest.idle();
        // the stand-in's vendor list (app/gvl_v3): two purposes
        List<String> purposes = new ArrayList<>();
        for (int i = 0; i < choices.getChildCount(); i++) purposes.add(((CheckBox) choices.getChildAt(i)).getText().toString());
        assertEquals(List.of("Store and/or access information on a device", "Use limited data to select advertising"), purposes);
        ((CheckBox) choices.getChildAt(0)).setChecked(true);
        consent.requireDialog().findViewById(R.id.bConsentWithCurrentChoice).performClick();
        StartTest.idle();
        List<Integer> consented = new ArrayList<>();
        // Parses the consent string cached by the save. getPurposesConsent yields the consented
        // purpose ids, which are collected in iteration order. With only the first box checked,
        // the list is [1].
        TCString.decode(IabConsentStringRepository.INSTANCE.getCachedConsentString()).getPurposesConsent().forEach(consented::add);
        assertEquals("the saved choice consents to purpose 1 only", List.of(1), consented);
    }

    /** The user's answer withdrawn on the stand-in, the launcher start to the GDPR consent dialog. */
    private DialogFragment startedWithTheConsentWithdrawn() throws Exception {
        // The DELETE carries the session token that the application stored at start, so it
        // withdraws the answer of the same user the app is signed in as. It must return 200 before
        // the app is started.
        HttpURLConnection withdraw = (HttpURLConnection) new URL(StartTest.server().baseUrl() + "app/privacy").openConnection();
        withdraw.setRequestMethod("DELETE");
        withdraw.setRequestProperty("Authorization", "Bearer " + AuthSessionManager.getInstance().getToken());
        assertEquals(200, withdraw.getResponseCode());
        // The splash is built with a launcher intent, and the intent it starts next (through
        // StartedApp.nextStarted) builds the MenuActivity that hosts the consent dialog.
        menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get())).setup().get();
        for (int i = 0; i < 100; i++) {
            StartTest.idle();
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
                // Only a resumed dialog fragment is returned, so requireDialog in the callers
                // finds its dialog; after 100 rounds without one, the AssertionError below fails
                // the test.
                if (f instanceof IabGdprPrivacyDialogFragment && f.isResumed()) return (DialogFragment) f;
            }
        }
        throw new AssertionError("the GDPR consent shows");
    }
}
