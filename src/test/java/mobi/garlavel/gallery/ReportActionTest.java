/*
 * Reports the featured item twice through the share sheet, signed in as carol, and checks the
 * app's answers. report() opens the Report action, waits among the shown dialogs for an
 * AlertDialog with a list, and clicks its first reason. The first report must mark the item as
 * abused and show the done message. Before the second, the next item is reported once directly to
 * the server with carol's token, so the app's own report meets the duplicate answer and shows that
 * message.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.gnext.x.R;

import java.net.HttpURLConnection;
import java.net.URL;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The share sheet's Report gets the app's answer: the reported item is marked and the user told; an item reported
 * before gets the server's "already reported".
 */
public class ReportActionTest extends StartedApp {

    @Test
    public void aReportGetsTheServersAnswer() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        View screen = menu.getWindow().getDecorView();
        GarlaVel content = featured.getCurrentContent();
        report(menu, featured);
        // Polls isAbused on the same object the featured fragment showed, so the mark must be set
        // on that instance.
        for (int i = 0; i < 100 && !content.isAbused(); i++) StartTest.idle();
        assertTrue("the reported item is marked", content.isAbused());
        assertNotNull("the user is told", shownText(screen, menu.getString(R.string.feed_action_abuse_done)));

        // the next item, which carol reported in an earlier session
        featured.scrollToNextItem();
        // Waits until the current item is a different object from the one just reported.
        for (int i = 0; i < 20 && featured.getCurrentContent() == content; i++) StartTest.idle();
        // A direct PUT to the item's abuse endpoint with type spam, authorised with a token from
        // StartTest.signIn, puts a report on the server before the app sends its own.
        HttpURLConnection put = (HttpURLConnection) new URL(StartTest.server().baseUrl() + "content/" + featured.getCurrentContent().id
                + "/abuse?type=spam").openConnection();
        put.setRequestMethod("PUT");
        put.setRequestProperty("Authorization", "Bearer " + StartTest.signIn("carol@example.com", "carol-password"));
        assertEquals(200, put.getResponseCode());
        report(menu, featured);
        String already = menu.getString(R.string.feed_action_abuse_fails_by_duplicate);
        for (int i = 0; i < 100 && shownText(screen, already) == null; i++) StartTest.idle();
        assertNotNull("the server's \"already reported\" is shown", shownText(screen, already));
    }

    /** The sheet's Report on the item shown, with the first reason of the list. */
    private static void report(MenuActivity menu, FeaturedFragment featured) throws InterruptedException {
        ShareSheetTest.sheetAction(menu, featured, R.string.feed_action_abuse_work).performClick();
        AlertDialog reasons = null;
        for (int i = 0; i < 20 && reasons == null; i++) {
            StartTest.idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // Picks any showing AlertDialog that has a list; if several match, the last one
                // returned by getShownDialogs wins.
                if (shown.isShowing() && shown instanceof AlertDialog && ((AlertDialog) shown).getListView() != null) reasons = (AlertDialog) shown;
            }
        }
        // reasons stays null, and this line throws, if no list dialog showed within 20 rounds.
        ListView list = reasons.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }
}
