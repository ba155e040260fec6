/*
 * Runs the GDPR customize screen against a BackendServer, with RxJava's io and main-thread
 * schedulers swapped for trampoline. After sign-in, and once the privacy controller takes the
 * backend's status, consent must be applicable and not yet accepted. Ticking the second of the two
 * purposes and saving must store a TC string that grants purpose 2 but not purpose 1. After a
 * refresh, the controller must report consent as accepted, synced and no longer applicable.
 */
package mobi.garlavel.gdpr.ui.customize.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.iabtcf.decoder.TCString;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import gdprresources.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.privacy.AppPrivacyHelper;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.PrivacyFlag;
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GDPR customize screen: the purposes the user ticks become the stored TC string, which reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeFragmentTest {
    /**
     * Clears the scheduler overrides so that later tests in the same JVM get RxJava's normal
     * schedulers back.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theChosenPurposesAreStoredAndSent() throws Exception {
        // Trampoline runs each piece of work at once on the calling thread, so the clicks and
        // blockingFirst calls below see their results without waiting.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("carol@example.com", "carol-password");
            graph.component.getGarlaVelPrivacyRequest().init();   // as AppDelegate does; the privacy client keeps this session's token
            PrivacyController privacy = AppPrivacyHelper.getPrivacyController();
            privacy.onRegionZoneUnavailable();   // as the region start does: the backend's status comes in
            PrivacyFlag asked = privacy.getPrivacyState().blockingFirst().getGdpr();
            assertTrue("the consent is asked for", asked.getApplicable() && !asked.getAccepted());

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CustomizeFragment screen = new CustomizeFragment(() -> privacy);   // as the GDPR container makes it
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            ViewGroup purposes = screen.requireView().findViewById(R.id.llCustomizeItems);
            assertEquals("the vendor list's two purposes", 2, purposes.getChildCount());
            // The child at index 1 is the second purpose row, which the decoded string checks as
            // purpose id 2.
            purposes.getChildAt(1).performClick();
            screen.requireView().findViewById(R.id.bCustomizeSave).performClick();

            // TCString.decode parses the cached consent string, and getPurposesConsent holds the
            // purpose ids that were granted.
            TCString stored = TCString.decode(IabConsentStringRepository.INSTANCE.getCachedConsentString());
            assertTrue("the ticked purpose", stored.getPurposesConsent().contains(2));
            assertFalse("the unticked one", stored.getPurposesConsent().contains(1));
            privacy.refresh();
            PrivacyFlag answered = privacy.getPrivacyState().blockingFirst().getGdpr();
            assertTrue("accepted, and the backend has it", answered.getAccepted() && answered.getSynced());
            assertFalse("no longer asked for", answered.getApplicable());
        }
    }
}
