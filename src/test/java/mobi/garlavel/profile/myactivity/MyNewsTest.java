/*
 * Follows one push notification from delivery to the screen. An FCM message goes into FcmService,
 * and the posted notification's saved intent is replayed through StartActivity, SplashActivity and
 * MenuActivity, each built from the intent the one before it started. The main looper is idled
 * until a resumed MyActivityFragment has a non-empty feed. Its rows, reduced to strings by lines,
 * are then compared with the feed its ORM repository returns for the session's uid. shown walks
 * nested fragment managers to find the page.
 */
package mobi.garlavel.profile.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.garlavel.google.gcm.FcmService;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity page (MyActivityFragment) as the app opens it: a "report processed" push (t 170) asks for the own
 * profile at its news; the tap goes through the splash to the menu's own profile, whose news page loads the user's
 * news from the stand-in and keeps them in the cache it shows first.
 */
public class MyNewsTest extends StartedApp {

    @Test
    public void aReportPushOpensMyNews() throws Exception {
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("garlavel@fcm.googleapis.com").setData(Map.of("t", "170",
                "title", "Your report was processed", "text", "Thank you")).build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the one this push produced; its contentIntent's saved
        // intent is what a tap would send.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity start = Robolectric.buildActivity(StartActivity.class, tap).setup().get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        MyActivityFragment page = null;
        // Up to 300 idle rounds, re-searching each time, since the fragment and its feed arrive
        // asynchronously; the loop stops as soon as a page with a non-empty feed is found.
        for (int i = 0; i < 300 && (page == null || page.getFeed() == null || page.getFeed().isEmpty()); i++) {
            StartTest.idle();
            page = shown(menu.getSupportFragmentManager());
        }
        assertTrue("the own profile shows its news page", page != null);
        // the seed: dave subscribed to carol (the signed-in user), then smiled at her "One more level"
        List<String> expected = List.of("smile dave", "subscribe dave");
        assertEquals(expected, lines(page.getFeed()));
        StartTest.idle();
        // The extra idle at the line before lets pending looper work run before the repository is
        // read back for the signed-in uid.
        assertEquals("the page keeps its news", expected,
                lines(page.mNewsFeedOrmRepository.fetch(AuthSessionManager.getSession().getUid()).getResult()));
    }

    /**
     * Depth-first: each fragment is tested, then its child manager searched, so a page nested
     * inside another fragment is found; null when no resumed instance exists at any level.
     */
    private static MyActivityFragment shown(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof MyActivityFragment && fragment.isResumed()) return (MyActivityFragment) fragment;
            MyActivityFragment inner = shown(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Keeps the feed's order, so the comparison also checks ordering; a news item of type smile by
     * user x becomes "smile x".
     */
    private static List<String> lines(NewsFeed feed) {
        List<String> lines = new ArrayList<>();
        for (News news : feed.getList()) {
            lines.add(news.type + " " + news.getUsername());
        }
        return lines;
    }
}
