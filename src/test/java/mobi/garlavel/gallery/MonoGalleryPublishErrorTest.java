/*
 * Opens BanMonoGalleryActivity for a post waiting on publication 42 and marks that publication as
 * failed through the gallery fragment's publication manager. It then checks that the publishing
 * error dialog is a child fragment of the gallery fragment, both before and after a landscape
 * recreation. dialog() looks the dialog up by tag in the child fragment manager of the fragment
 * tagged "fragment".
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import mobi.garlavel.bans.user.BanMonoGalleryActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A post's gallery waiting for its publication, which fails: the publish error dialog shows, and the turned screen shows it again. */
public class MonoGalleryPublishErrorTest extends StartedApp {

    @Test
    public void theTurnedGalleryShowsThePublishErrorAgain() throws Exception {
        started();
        long publication = 42L;
        // The last argument is the publication id the gallery waits for; the error below is set
        // for this same id.
        MonoGalleryIntentInfo info = new MonoGalleryIntentInfo(null, null, null, 2, null, false, false, -1, -1, false, publication);
        ActivityController<BanMonoGalleryActivity> screen = Robolectric.buildActivity(BanMonoGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BanMonoGalleryActivity.class).putExtra(MonoGalleryFragment.ARG_INTENT_INFO, info)).setup();
        // Twenty idle rounds with no exit condition let the activity and its fragment finish
        // starting before the fragment is looked up.
        for (int i = 0; i < 20; i++) StartTest.idle();
        ((MonoGalleryFragment) screen.get().getSupportFragmentManager().findFragmentByTag("fragment")).publicationManager.setErrorStatus(publication, "Upload failed");
        for (int i = 0; i < 20; i++) StartTest.idle();
        assertNotNull("the publish error shows", dialog(screen));
        // The "+land" qualifier switches the configuration to landscape before recreate(), so the
        // activity is rebuilt as after a rotation.
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        for (int i = 0; i < 20; i++) StartTest.idle();
        assertNotNull("the turned gallery shows the publish error again", dialog(screen));
    }

    private static Fragment dialog(ActivityController<BanMonoGalleryActivity> screen) {
        // Returns null when the gallery fragment has no child with this tag, which the assertions
        // treat as the dialog not showing.
        return screen.get().getSupportFragmentManager().findFragmentByTag("fragment").getChildFragmentManager()
                .findFragmentByTag("MonoGalleryFragment.PUBLISHING_DIALOG_TAG");
    }
}
