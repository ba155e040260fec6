package mobi.garlavel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app as StartTest starts it (the signed-in returning user, on the stand-in), for the tests that go on from there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartApplication.class)
public abstract class StartedApp {

    @BeforeClass
    public static void forgetFormerGraph() throws ReflectiveOperationException {
        StartTest.forgetFormerGraph();
    }

    /** As StartTest's: the test's windows go with it. */
    @After
    public void closeWindows() {
        StartTest.closeWindows();
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    /** The launcher start's next screen, with the new chats on (the stand-in's app settings answer android_new_chats on). */
    public static Intent startedWithNewChats() throws InterruptedException {
        return nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
    }

    /** The next activity that this one starts, once it has (the splash's hand-over takes some idling), or null. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StartTest.idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The stand-in's first post with this tag, as its search answers it. */
    public static JsonObject firstPostTagged(String tag) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(new URL(StartTest.server.baseUrl() + "search/content?tag=" + tag)
                .openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("content")
                .getAsJsonArray("items").get(0).getAsJsonObject();
    }
}
