/*
 * Checks that finishing a share from the featured item's sheet raises the item's share count on
 * the server to one. The test clicks More, builds ShareActivity from the intent the menu started,
 * and waits for it to finish. It then hands the result code and intent back to the menu, because
 * Robolectric does not deliver results between separately built activities. Last, it polls the
 * content through the REST client until shares is non-zero.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.social.share.ShareActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A share from the featured gallery's share sheet that finishes (ShareActivity's result back in the gallery) is counted
 * on the server: the post's shares go up by one.
 */
public class ShareCountTest extends StartedApp {

    @Test
    public void aFinishedShareIsCountedOnTheServer() throws Exception {
        Intent next = StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        GarlaVel content = featured.getCurrentContent();
        ShareSheetTest.sheetAction(menu, featured, R.string.feed_action_more).performClick();

        Intent share = StartedApp.nextStarted(menu);
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        for (int i = 0; i < 50 && !sharing.isFinishing(); i++) StartTest.idle();
        // receiveResult matches the pending request by this intent, so the menu's result handler
        // gets the request code it used.
        shadowOf(menu).receiveResult(share, shadowOf(sharing).getResultCode(), shadowOf(sharing).getResultIntent());
        GarlaVel onServer = null;
        for (int i = 0; i < 50 && (onServer == null || onServer.num.shares == 0); i++) {
            StartTest.idle();
            // blockingGet waits for the Rx call within each round; the loop ends when shares is
            // non-zero or after 50 rounds.
            onServer = GarlaVelRestRequestRx.Content.INSTANCE.getContentRx(content.id).blockingGet().data;
        }
        // Exactly 1, so a share counted twice also fails.
        assertEquals("the server counts the share", 1, onServer.num.shares);
    }
}
