/*
 * Tests CropUtils' crop flows against FixedCropImageActivity under Robolectric, with a plain
 * Activity as caller and an ActivityResultManager carrying the result back. Each test subscribes
 * to the crop Observable, which starts the crop screen for a result. The test builds that screen
 * from the started intent, presses done or cancel, and passes the result to
 * manager.onActivityResult, which is what makes the Observable emit or complete. Rx schedulers are
 * swapped for trampoline so all of this runs on the test thread.
 */
package mobi.garlavel.profile.wizard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.R;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.studio.crop.fixed.FixedCropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The wizard's cover crop: the crop screen cuts the picture to the cover's 2:1 bounds and the wizard gets the saved file. */
@RunWith(RobolectricTestRunner.class)
public class CropUtilsTest {
    /**
     * png may be called only once per test, since TemporaryFolder.newFile fails on a name that
     * already exists in the folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void runOnCallingThread() {
        // Trampoline runs io and main-thread work inline, so loading and saving in the crop finish
        // before the test's next line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Resetting the hooks keeps the trampoline schedulers from leaking into other test classes
        // in the same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private Uri png(int width, int height) throws Exception {
        File file = folder.newFile("picture.png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void theCoverCropGivesTheWizardA2To1PictureWithinTheBounds() throws Exception {
        Activity wizard = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultManager manager = new ActivityResultManager(wizard);
        TestObserver<Uri> result = CropUtils.INSTANCE.observeCoverCrop(wizard, png(1000, 1000), manager).test();

        ShadowActivity.IntentForResult started = shadowOf(wizard).getNextStartedActivityForResult();
        FixedCropImageActivity crop = Robolectric.buildActivity(FixedCropImageActivity.class, started.intent).setup().get();
        // The square 1000x1000 input is shown as an 800x400 bitmap, so these assertions pin both
        // the 2:1 ratio and the size of the cover crop.
        Bitmap shown = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(800, shown.getWidth());
        assertEquals(400, shown.getHeight());

        crop.findViewById(R.id.crop_done).performClick();
        ShadowActivity cropShadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        Intent data = cropShadow.getResultIntent();
        // Nothing is emitted until the manager receives this result under the request code the
        // crop screen was started with.
        manager.onActivityResult(started.requestCode, cropShadow.getResultCode(), data);

        result.assertValue(data.getData()).assertComplete();
        File saved = new File(data.getData().getPath());
        assertEquals("cover_crop_fixed.jpg", saved.getName());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aCancelledCropEndsWithoutAPicture() throws Exception {
        Activity wizard = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityResultManager manager = new ActivityResultManager(wizard);
        // The avatar flow is used here with a 300x300 picture; cancelling completes the Observable
        // with no value rather than with an error.
        TestObserver<Uri> result = CropUtils.INSTANCE.observeAvatarCrop(wizard, png(300, 300), manager).test();

        ShadowActivity.IntentForResult started = shadowOf(wizard).getNextStartedActivityForResult();
        FixedCropImageActivity crop = Robolectric.buildActivity(FixedCropImageActivity.class, started.intent).setup().get();
        crop.findViewById(R.id.crop_cancel).performClick();
        manager.onActivityResult(started.requestCode, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        result.assertNoValues().assertComplete();
    }
}
