/*
 * Checks that WizardAboutRepository.saveAbout writes the about text, gender and birth date to the
 * account held by a local BackendServer. It then reads the account back through the REST client
 * after the save.
 */
package mobi.garlavel.profile.wizard.about;

import static org.junit.Assert.assertEquals;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import mobi.garlavel.profile.wizard.about.repository.WizardAboutRepository;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile's about page saves the about text, gender and birth date on the server. */
@RunWith(RobolectricTestRunner.class)
public class WizardAboutRepositoryTest {

    @Test
    public void savedAboutDataIsTheAccountsOnTheServer() throws Exception {
        // The try-with-resources closes the server even when an assertion fails, so no server
        // outlives the test.
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("bob@example.com", "bob-password");
            // as AboutViewController.sendData saves the page (the repository of WizardFragmentModule)
            new WizardAboutRepository().saveAbout("Walks dogs at dawn", Gender.MALE.getBackendValue(), "1990-05-01").blockingFirst();

            // The save's blockingFirst already waited for the server's reply, so this account read
            // sees the fields just written.
            User bob = GarlaVelRestRequestRx.Account.INSTANCE.get().blockingFirst().data;
            assertEquals("Walks dogs at dawn", bob.about);
            assertEquals("male", bob.sex);
            assertEquals("1990-05-01", bob.birth_date);
        }
    }
}
