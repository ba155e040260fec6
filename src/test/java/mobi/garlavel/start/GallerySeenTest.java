/*
 * Uses the tap-instead-swipe application from `GallerySideTapTest` and goes from the launcher
 * splash screen to the menu screen. It waits for the featured post, then taps the right side to
 * page on. It then signs in as carol and polls the server's reads endpoint until the second post's
 * id shows up there.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gnext.x.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The featured gallery tells the server which posts the user has seen: paged on to the second post, it is among carol's reads. */
@Config(application = GallerySideTapTest.App.class)
public class GallerySeenTest extends StartedApp {

    @Test
    public void aPostPagedToIsSentAsRead() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(splash)).setup().get();
        GalleryFragment gallery = null;
        // Polls up to 100 idles for a `FeaturedFragment` with a current post.
        for (int i = 0; i < 100 && (gallery == null || gallery.getCurrentContent() == null); i++) {
            StartTest.idle();
            gallery = (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream()
                    .filter(FeaturedFragment.class::isInstance).findFirst().orElse(null);
        }
        View next = menu.findViewById(R.id.vSideTapEnd);   // pages on (the tap-instead-swipe experiment, as GallerySideTapTest)
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a single tap.
        next.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        next.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // List entry 1 is the post the tap paged to.
        String second = gallery.getFeed().getList().get(1).id;
        String token = StartTest.signIn("carol@example.com", "carol-password");
        boolean read = false;
        // Polls up to 60 times, idling before each request so the app can send its reads.
        for (int i = 0; i < 60 && !read; i++) {
            StartTest.idle();
            HttpURLConnection reads = (HttpURLConnection) new URL(StartTest.server().baseUrl() + "feeds/reads").openConnection();
            reads.setRequestProperty("Authorization", "Bearer " + token);
            // Matching the id with its quotes keeps it from matching a longer id that merely
            // contains it.
            read = new String(reads.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"" + second + "\"");
        }
        assertTrue("the second post is among carol's reads", read);
    }
}
