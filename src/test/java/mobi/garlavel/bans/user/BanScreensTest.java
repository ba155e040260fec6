package mobi.garlavel.bans.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.messenger.backend.account.AccountUpdater;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The ban screens as the app opens them: the own profile's "Appeals" (its menu) lists carol's appeals from the stand-in
 * (she has none), and the banned content's gallery (BanContentViewController's intent) shows that post.
 */
public class BanScreensTest extends StartedApp {

    @Test
    public void theProfileMenuOpensTheAppeals() throws Exception {
        started();
        new AccountUpdater(AuthSessionManager.getInstance()).updateAccount();
        for (int i = 0; i < 100 && AuthSessionManager.getSession().getUid() == null; i++) StartTest.idle();
        MenuActivity own = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.MY_PROFILE)).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StartTest.idle();
            if (shadowOf(own).clickMenuItem(R.id.profileAppeals)) next = nextStarted(own);
        }
        assertNotNull("the menu's Appeals opens a screen", next);
        AppealsActivity appeals = Robolectric.buildActivity(AppealsActivity.class, next).setup().get();
        TextView report = null;
        for (int i = 0; i < 100 && (report == null || !report.isShown()); i++) {
            StartTest.idle();
            report = appeals.findViewById(R.id.reportText);
        }
        assertEquals(appeals.getString(R.string.appeal_screen_no_appeals), report.getText().toString());
    }

    @Test
    public void theBannedContentShowsInItsGallery() throws Exception {
        started();
        String id = firstPostTagged("work").get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanMonoGalleryActivity.class)
                .putExtra("ARG_INTENT_INFO", new MonoGalleryIntentInfo(id, 2));
        BanMonoGalleryActivity activity = Robolectric.buildActivity(BanMonoGalleryActivity.class, intent).setup().get();
        GalleryFragment gallery = null;
        for (int i = 0; i < 100 && (gallery == null || gallery.getFeed() == null || gallery.getFeed().isEmpty()); i++) {
            StartTest.idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("fragment");
            gallery = shown instanceof GalleryFragment ? (GalleryFragment) shown : null;
        }
        assertNotNull("the gallery shows", gallery);
        assertEquals(id, gallery.getFeed().getList().get(0).id);
    }
}
