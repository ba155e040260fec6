package mobi.garlavel.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garlavel.backend.BackendServer;
import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, as a device runs it: GarlaVelApplication, then the launcher SplashActivity, which hands over to
 * MenuActivity with the featured feed, its items from the backend stand-in (stubs/server) on this machine.
 * Prints what the screen shows (the README's start command runs this class; the default test run leaves it out
 * while the start stops before the splash, see the README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.StartApplication.class)
public class StartTest {

    static BackendServer server;

    /** The app's own Application; the API endpoint setting points at the stand-in before it starts. */
    public static class StartApplication extends GarlaVelApplication {
        @Override
        public void onCreate() {
            try {
                if (server == null) server = BackendServer.start(0, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // the device's id, which a device always has and Robolectric's settings lack
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e5c0ffee0d00d");
            getSharedPreferences(getPackageName().replace('.', '_'), MODE_PRIVATE).edit()
                    .putString("prefs.debug_panel.api_endpoint", server.baseUrl()).commit();
            super.onCreate();
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.close();
        server = null;
    }

    @Test
    public void splashHandsOverToTheFeaturedFeed() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue("the splash starts the next screen", next != null);
        System.out.println("splash started: " + next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            idle();
            list = find(menu.getWindow().getDecorView(), RecyclerView.class);
        }
        System.out.println("--- the screen (MenuActivity) ---");
        print(menu.getWindow().getDecorView(), "");
        assertTrue("the featured feed shows items", list != null && list.getAdapter().getItemCount() > 0);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible views, one a line, with their id names and texts. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? " #" + safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String items = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? " (" + ((RecyclerView) view).getAdapter().getItemCount() + " items)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + items);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
