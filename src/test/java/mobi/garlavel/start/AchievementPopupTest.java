package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mobi.garlavel.R;
import mobi.garlavel.achievements.popups.AchievementPopupType;
import mobi.garlavel.achievements.popups.AchievementsPopupController;
import mobi.garlavel.achievements.popups.IntentPopupData;
import mobi.garlavel.achievements.popups.levelup.LevelUpBottomSheetFragment;
import mobi.garlavel.di.Injector;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * With the achievements system on (its experiment, 2019_achievements_system, answered with variant B), the main
 * screen opened for a level up (as a tapped level-up push opens it) shows its sheet (LevelUpBottomSheetFragment).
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

    @Test
    public void aLevelUpShowsItsSheet() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        // the start has applied the experiments (the stand-in's answer, or the stored one at the swap)
        for (int i = 0; i < 100 && !Injector.getAppComponent().getAppExperimentsHelper().getAchievementsSystem()
                .isAchievementsSystemEnabled(); i++) StartTest.idle();
        // a level up, as AchievementsIntentFiller puts it on a tapped push's intent
        AchievementsPopupController.fillIntent(new IntentPopupData("3", AchievementPopupType.LEVEL_UP,
                AuthSessionManager.getSession().getUid(), true, true), next);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        LevelUpBottomSheetFragment sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            StartTest.idle();
            for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LevelUpBottomSheetFragment && fragment.isResumed()) sheet = (LevelUpBottomSheetFragment) fragment;
            }
        }
        assertTrue("the main screen shows the level-up sheet", sheet != null);
        assertEquals("Level up!", ((TextView) sheet.requireView().findViewById(R.id.achievementPopupTitle)).getText().toString());
    }
}
