/*
 * Tests ImageFileValidator.observeImageValidation on PNG files written to a temporary folder, with
 * pixel bounds of 100x100 to 1000x1000. A valid picture is emitted back unchanged. A failing one
 * ends the Observable with an error whose message is one of the wizard's error strings, which
 * errorOf returns for comparison.
 */
package mobi.garlavel.profile.wizard.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import co.milavia.bricks.extras.utils.Size;

import io.reactivex.observers.TestObserver;

import mobi.garlavel.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wizard's avatar pick: a picture passes only within the byte and pixel limits, and the first broken limit is the error shown. */
@RunWith(RobolectricTestRunner.class)
public class ImageFileValidatorTest {
    private static final Size MIN = new Size(100, 100);
    private static final Size MAX = new Size(1000, 1000);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private Uri png(int width, int height) throws Exception {
        // The file name carries the size, so one test can create several pictures without clashing
        // names in the folder.
        File file = folder.newFile(width + "x" + height + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    private String errorOf(Uri uri, long maxFileSize, boolean checkImageSize) {
        TestObserver<Uri> observer = ImageFileValidator.INSTANCE
                .observeImageValidation(context, uri, maxFileSize, MIN, MAX, checkImageSize).test();
        List<Throwable> errors = observer.errors();
        // Only the first error's message is taken; null means the Observable reported no error.
        return errors.isEmpty() ? null : errors.get(0).getMessage();
    }

    @Test
    public void aPictureWithinTheLimitsIsPassedOn() throws Exception {
        Uri uri = png(200, 300);
        ImageFileValidator.INSTANCE.observeImageValidation(context, uri, 1_000_000, MIN, MAX, true)
                .test().assertValue(uri).assertComplete();
    }

    @Test
    public void eachBrokenLimitGivesItsOwnError() throws Exception {
        assertEquals(context.getString(R.string.profile_wizard_error_dialog_get_image_error), errorOf(null, 1_000_000, true));
        // A 10-byte limit fails any real PNG while the pixel sizes stay valid, so only the
        // file-size check can trip.
        assertEquals(context.getString(R.string.profile_wizard_error_dialog_big_file_size_error), errorOf(png(200, 200), 10, true));
        // Width 50 is below the minimum while height 200 is inside, so one short side is enough
        // for the small-size error. The 1200 height on the next line likewise exceeds the 1000
        // maximum on one side only.
        assertEquals(context.getString(R.string.profile_wizard_error_dialog_small_size_error), errorOf(png(50, 200), 1_000_000, true));
        assertEquals(context.getString(R.string.profile_wizard_error_dialog_big_size_error), errorOf(png(200, 1200), 1_000_000, true));
    }

    @Test
    public void pixelLimitsApplyOnlyWhenAsked() throws Exception {
        assertEquals(null, errorOf(png(50, 50), 1_000_000, false));
    }
}
