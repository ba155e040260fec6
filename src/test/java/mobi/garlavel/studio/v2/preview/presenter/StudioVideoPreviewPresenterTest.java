/*
 * Attaches the studio's video preview presenter to a video whose file does not exist, then
 * detaches it, and checks that no error reached RxJava's global handler. Io and main-thread work
 * are moved onto the trampoline so everything attach schedules runs on the test thread before
 * attach returns. Errors no subscriber handles go to the errors list, which must stay empty; reset
 * puts the default schedulers and handler back for later tests.
 */
package mobi.garlavel.studio.v2.preview.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.R;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory;
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl;
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions;
import mobi.garlavel.studio.v2.main.model.StudioMediaContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The studio's video preview. */
@RunWith(RobolectricTestRunner.class)
public class StudioVideoPreviewPresenterTest {
    /**
     * Errors no subscriber handled, collected by RxJava's global handler.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Without this handler such an error would be thrown instead of recorded.
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aVideoWhoseFileIsMissingIsNotPreviewedWithoutAnUnhandledError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The AppCompat theme is set before inflating the preview layout.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        StudioVideoPreviewPresenter presenter = new StudioVideoPreviewPresenter(
            activity,
            new ExoPlayerFactory(activity, new RenderAnalyticsTrackerImpl()),
            new AudioController((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE), activity.getApplication()),
            new StudioBackInteractions(activity));
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_studio_preview, null);
        // The file uri names a path that does not exist.
        StudioMediaContent content = new StudioMediaContent("v1", Uri.fromFile(new File("/no/such/video.mp4")),
            "video/mp4", "photos", null, null, null, null, false);
        Bundle args = new Bundle();
        args.putParcelable(StudioPreviewPresenter.CONTENT_PREVIEW_KEY, content);

        // attach is followed at once by detach, so any work still running on the missing file
        // meets a detached presenter.
        presenter.attach(view, args);
        presenter.detach();

        assertEquals(List.of(), errors);
    }
}
