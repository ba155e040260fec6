/*
 * Starts the app through SplashActivity, clicks Save on the featured item's share sheet, and
 * checks the media store. Save is expected to start SaveContentService. The test catches that
 * intent among the shadow application's started services and runs the service itself, because
 * Robolectric does not run started services. It then queries the external images collection for a
 * row that is no longer pending and compares the first four bytes of its stream.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.gnext.x.R;

import java.io.InputStream;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.social.share.video.model.service.SaveContentService;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The share sheet's Save, in the started app: the saving service writes the shown picture into the device's media store. */
public class SaveToDeviceTest extends StartedApp {

    @Test
    public void saveWritesThePictureToTheMediaStore() throws Exception {
        Intent next = StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        ShareSheetTest.sheetAction(menu, featured, R.string.feed_action_save).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent save = null;
        for (int i = 0; i < 50 && save == null; i++) {
            StartTest.idle();
            // Drains every queued started-service intent each round, keeping one whose component
            // is SaveContentService and dropping the others.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (started.getComponent() != null && SaveContentService.class.getName().equals(started.getComponent().getClassName())) save = started;
            }
        }
        assertNotNull("Save starts the saving service", save);
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, on the captured intent.
        Robolectric.buildService(SaveContentService.class, save).create().startCommand(0, 1);

        // The images collection on the primary external volume, where the saved picture is
        // expected.
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        long saved = -1;
        for (int i = 0; i < 100 && saved < 0; i++) {
            StartTest.idle();
            try (Cursor published = app.getContentResolver().query(images, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.IS_PENDING + " = 0", null, null)) {
                if (published != null && published.moveToFirst()) saved = published.getLong(0);
            }
        }
        assertTrue("the picture is in the media store, no longer pending", saved >= 0);
        try (InputStream picture = app.getContentResolver().openInputStream(ContentUris.withAppendedId(images, saved))) {
            // readNBytes(4) reads at most four bytes, so a shorter file fails the array
            // comparison.
            assertArrayEquals("the stand-in's PNG", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, picture.readNBytes(4));
        }
    }
}
