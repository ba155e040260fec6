/*
 * Publishes a picture through StudioUploadInteractions against a BackendServer and checks the post
 * the server ends up with. The upload emits a publication id and records a PublishService start;
 * the test then runs that service itself, reads the publication's result from the same
 * PublicationManager, and fetches the post it names. Io, computation and main-thread schedulers
 * are all the trampoline, so each step, the service's task poll included, runs to its end on the
 * test thread; tearDown resets them.
 */
package mobi.garlavel.studio.v2.publish.interactions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.studio.publish.PublishService;
import mobi.garlavel.studio.v2.main.model.StudioMediaContent;
import mobi.garlavel.studio.v2.main.model.StudioPublishContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publishing a picture from the studio: the upload, the service that follows its task, and the post on the server. */
@RunWith(RobolectricTestRunner.class)
public class StudioUploadInteractionsTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aPublishedPictureEndsUpOnTheServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());   // the task poll's timer
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The server is closed by try-with-resources when the test ends, pass or fail.
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            // Signing in as bob makes bob the post's creator, which the check at the end expects.
            graph.signIn("bob@example.com", "bob-password");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            File picture = new File(activity.getCacheDir(), "studio.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A 40 by 30 PNG in the cache dir is the picture to publish.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The same PublicationManager is later asked for the publication's result, so both
            // sides share its state.
            PublicationManager publications = graph.get("publicationManagerProvider");
            // the categories screen's upload, as the studio's fragment graph makes it
            StudioUploadInteractions uploads = new StudioUploadInteractions(activity, publications,
                    new StudioAnalyticsManager(graph.get("innerEventsTrackerProvider"), graph.get("studioCriterionProvider")));
            StudioPublishContent content = new StudioPublishContent(
                    new StudioMediaContent("1", Uri.fromFile(picture), "image/png", "photos", null, null, null, null, false),
                    List.of("cats", "monday"), null, false, null, List.of());

            // With the trampoline the upload runs here, and its first emission is the publication
            // id.
            long publicationId = uploads.uploadContent(content).blockingFirst();

            // the publish service the upload started follows the server's task
            Intent started = shadowOf(activity).getNextStartedService();
            assertEquals(PublishService.class.getName(), started.getComponent().getClassName());
            // Running the service by hand drives the task poll to its end on this thread.
            Robolectric.buildService(PublishService.class, started).create().startCommand(0, 1);
            // On success the result's data is the post's id, fetched below.
            Resource<String> result = publications.getPublicationLiveData(publicationId).getValue();
            assertTrue("the publication succeeded", Resource.isSuccess(result));

            GarlaVel post = GarlaVelRestRequestRx.Content.INSTANCE.getContentRx(result.data).blockingGet().data;
            assertEquals("bob", post.creator.nick);
            // The tags come back in the order given.
            assertArrayEquals(new String[] {"cats", "monday"}, post.tags);
        }
    }
}
