package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import java.time.Duration;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The featured gallery's share sheet, in the app as StartTest starts it (carol, signed in, on the stand-in):
 * its republish action republishes the item on the server and the item takes the server's count.
 */
public class ShareSheetTest extends StartedApp {

    @Test
    public void republishFromTheShareSheetReachesTheServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        FeaturedFragment featured = featuredShown(menu);
        GarlaVel content = featured.getCurrentContent();

        View republish = sheetAction(menu, featured, R.string.feed_action_republish);
        assertNotNull("the sheet offers republishing another's item", republish);
        republish.performClick();

        GarlaVel onServer = null;
        for (int i = 0; i < 50 && (onServer == null || !onServer.isRepublished()); i++) {
            idle();
            onServer = GarlaVelRestRequestRx.Content.INSTANCE.getContentRx(content.id).blockingGet().data;
        }
        assertTrue("the server keeps carol's republish", onServer.isRepublished());
        assertEquals(1, onServer.num.republished);
        assertTrue(content.isRepublished());
        assertEquals(1, content.num.republished);
    }

    /** The featured gallery in the main screen, once it shows an item. */
    static FeaturedFragment featuredShown(MenuActivity menu) throws InterruptedException {
        FeaturedFragment featured = null;
        for (int i = 0; i < 100 && (featured == null || featured.getCurrentContent() == null); i++) {
            idle();
            featured = find(menu.getSupportFragmentManager());
        }
        return featured;
    }

    /** The gallery's share sheet, opened on the item shown, and its action with this title (null if it has none). */
    static View sheetAction(MenuActivity menu, FeaturedFragment featured, int title) throws InterruptedException {
        return sheetAction(menu, featured::openReport, title);   // the gallery's share sheet
    }

    /** The share sheet that open shows, and its action with this title (null if it has none). */
    static View sheetAction(MenuActivity menu, Runnable open, int title) throws InterruptedException {
        open.run();
        Dialog sheet = null;   // the sheet among the dialogs shown (with the new chats on, an invite's may show too)
        for (int i = 0; i < 50 && sheet == null; i++) {
            idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.findViewById(R.id.share_sheet_recycler) != null) sheet = shown;
            }
        }
        assertNotNull("the gallery shows its share sheet", sheet);
        RecyclerView actions = sheet.findViewById(R.id.share_sheet_recycler);
        View action = null;
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView label = actions.getChildAt(i).findViewById(R.id.contentActionTitle);
            if (menu.getString(title).contentEquals(label.getText())) action = actions.getChildAt(i);
        }
        return action;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    private static FeaturedFragment find(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            FeaturedFragment found = fragment instanceof FeaturedFragment ? (FeaturedFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
