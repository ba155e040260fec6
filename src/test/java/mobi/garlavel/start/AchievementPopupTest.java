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

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import mobi.garlavel.R;
import mobi.garlavel.achievements.popups.AchievementPopupType;
import mobi.garlavel.achievements.popups.AchievementsPopupController;
import mobi.garlavel.achievements.popups.IntentPopupData;
import mobi.garlavel.achievements.popups.achievement.AchievementBottomSheetFragment;
import mobi.garlavel.achievements.popups.levelup.LevelUpBottomSheetFragment;
import mobi.garlavel.google.gcm.FcmService;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With the achievements system on (its experiment, 2019_achievements_system, answered with variant B and stored at an
 * earlier start), the main screen opened for a level up (as a tapped level-up push opens it) shows its sheet
 * (LevelUpBottomSheetFragment) naming the level, each of two achievement notifications opens the sheet of its own
 * achievement (carol's, loaded from the stand-in), and a level-up push shows its notification, or on the open app its
 * sheet; with the system off the push is dropped.
 */
@Config(application = AchievementPopupTest.AchievementsOn.class)
public class AchievementPopupTest extends StartedApp {

    /** The started app, on a stand-in whose settings turn the achievements system on. */
    public static class AchievementsOn extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            StartTest.receivedExperiments(this, "B", "2019_achievements_system");
            super.onCreate();
        }
    }

    /** The started app whose earlier start stored the achievements system off (variant A), as the stand-in answers it. */
    public static class AchievementsOff extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            StartTest.receivedExperiments(this, "A", "2019_achievements_system");
            super.onCreate();
        }
    }

    @Test
    public void aLevelUpShowsItsSheet() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        // a level up, as AchievementsIntentFiller puts it on a tapped push's intent
        AchievementsPopupController.fillIntent(new IntentPopupData("3", AchievementPopupType.LEVEL_UP,
                AuthSessionManager.getSession().getUid(), true, true), next);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        assertEquals("the main screen shows the level's sheet", "Level up: level 3!", title(sheet(menu, LevelUpBottomSheetFragment.class)));
    }

    /** Two achievement pushes in a row: the tap on each notification opens the main screen with its own achievement's sheet. */
    @Test
    public void eachAchievementNotificationOpensItsOwnSheet() throws Exception {
        StartedApp.started();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        fcm.onMessageReceived(push("120", "Commentator", "{\"achievementId\":\"commentator\"}"));
        fcm.onMessageReceived(push("120", "First smile", "{\"achievementId\":\"first_smile\"}"));
        assertEquals(2, notifications().size());
        for (Notification notification : notifications()) {
            Activity start = Robolectric.buildActivity(StartActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
            Intent next = StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class, shadowOf(start).getNextStartedActivity()).setup().get());
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
            assertEquals("New achievement: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "!",
                    title(sheet(menu, AchievementBottomSheetFragment.class)));
        }
    }

    /** A level-up push (t 121), as FCM hands it to the app's FcmService: its notification, then on the open app its sheet. */
    @Test
    public void aLevelUpPushShowsItsNotificationAndOnTheOpenAppItsSheet() throws Exception {
        Intent next = StartedApp.started();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        fcm.onMessageReceived(levelUp("3"));
        assertEquals("the push's notification", 1, notifications().size());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        fcm.onMessageReceived(levelUp("4"));
        assertTrue("the open app shows the level-up sheet", sheet(menu, LevelUpBottomSheetFragment.class) != null);
    }

    @Test
    @Config(application = AchievementsOff.class)
    public void withTheSystemOffAnAchievementPushIsDropped() throws Exception {
        StartedApp.started();
        Robolectric.buildService(FcmService.class).create().get().onMessageReceived(levelUp("3"));
        assertEquals("no notification", 0, notifications().size());
    }

    private static RemoteMessage levelUp(String level) {
        return push("121", "Level up", "{\"ratingLevelId\":\"" + level + "\"}");
    }

    private static RemoteMessage push(String type, String title, String context) {
        return new RemoteMessage.Builder("garlavel@fcm.googleapis.com").setData(Map.of("t", type, "title", title,
                "text", "You are now a meme scout", "context", context)).build();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    /** The menu's resumed sheet of this type, once it shows (bounded idling), or null. */
    private static <F extends Fragment> F sheet(MenuActivity menu, Class<F> type) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            StartTest.idle();
            for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            }
        }
        return null;
    }

    private static String title(Fragment sheet) {
        return sheet == null ? null : ((TextView) sheet.requireView().findViewById(R.id.achievementPopupTitle)).getText().toString();
    }
}
