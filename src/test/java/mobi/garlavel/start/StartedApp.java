package mobi.garlavel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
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

    /** As StartTest's: the test's windows go with it; the class's next test makes an app graph of its own. */
    @After
    public void closeWindows() throws ReflectiveOperationException {
        StartTest.closeWindows();
        StartTest.forgetFormerGraph();
        // and its snack: the material SnackbarManager (static) kept it current, so a later test's snack waited on its dismissal
        Field snacks = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snacks.setAccessible(true);
        snacks.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    /** The launcher start's next screen: the splash has handed over, so the app's UI session is ready. */
    public static Intent started() throws InterruptedException {
        return nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
    }

    /** The launcher start's next screen, with the new chats on (the stand-in's app settings answer android_new_chats on). */
    public static Intent startedWithNewChats() throws InterruptedException {
        return started();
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

    /** The shown text view below root that reads this text, or null. */
    public static TextView shownText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.isShown() ? (TextView) root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The toolbar's navigation button, its arrow. */
    public static View arrow(Toolbar toolbar) {
        for (int i = 0; toolbar != null && i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("the toolbar shows no arrow");
    }

    /** The stand-in's first post with this tag, as its search answers it. */
    public static JsonObject firstPostTagged(String tag) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(new URL(StartTest.server.baseUrl() + "search/content?tag=" + tag)
                .openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("content")
                .getAsJsonArray("items").get(0).getAsJsonObject();
    }

    /** A seed user's own call on the stand-in ("alice" smiles, comments...), as that user's app sends it; its HTTP status. */
    public static int callAs(String user, String method, String path) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(StartTest.server.baseUrl() + path).openConnection();
        call.setRequestMethod(method);
        call.setRequestProperty("Authorization", "Bearer " + StartTest.signIn(user + "@example.com", user + "-password"));
        return call.getResponseCode();
    }

    /** A seed user's own read on the stand-in, as that user's app asks it: the answer's data. */
    public static JsonObject getAs(String user, String path) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(StartTest.server.baseUrl() + path).openConnection();
        call.setRequestProperty("Authorization", "Bearer " + StartTest.signIn(user + "@example.com", user + "-password"));
        try (InputStreamReader answer = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(answer).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
