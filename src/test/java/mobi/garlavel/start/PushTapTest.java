package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gnext.x.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.google.gcm.FcmService;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push about a post, received by the app's FcmService and shown as the app builds its notification: the tap, started as
 * the system starts a notification's intent, takes the user through the splash to the post, loaded from the stand-in.
 */
public class PushTapTest extends StartedApp {

    @Test
    public void aTappedPostPushOpensThePost() throws Exception {
        // bob's post tagged "work", which is not in the featured feed
        String id = firstPostTagged("work").get("id").getAsString();
        // a boost push ("t" 130) about the post
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("garlavel@fcm.googleapis.com").setData(Map.of("t", "130",
                "title", "Your post is boosted", "text", "More people see it now", "context", "{\"contentId\":\"" + id + "\"}")).build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Activity start = Robolectric.buildActivity(StartActivity.class, tap).setup().get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        assertTrue("the splash starts the post's screen", next != null);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        TextView author = null;
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = StartTest.shows(menu.getSupportFragmentManager(), MonoGalleryFragment.class) ? menu.findViewById(R.id.authorNick) : null;
        }
        assertTrue("the main screen shows the post's gallery", author != null);
        assertEquals("the post's author", "bob", author.getText().toString());
    }
}
