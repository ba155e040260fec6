/*
 * Runs the app signed in as mike through the Moderator application class and walks the ban form
 * from the featured gallery's share sheet. confirmStep() opens the sheet, clicks Ban, picks a
 * reason and a short-term duration, and waits for the confirm caption. tap() finds a view by its
 * text and clicks its nearest clickable ancestor; shown() polls the window for that text. One test
 * expects the success message and no BanFragment left. The other revokes mike's moderator rights
 * on the server before confirming, expects the server's refusal text, and restores the rights in
 * finally.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.gnext.x.R;

import garlavel.backend.Kept;

import mobi.garlavel.bans.moderator.BanFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A moderator's strike from the featured gallery's share sheet (Ban, then the ban form's steps), in the app of mike, the stand-in's moderator: its success, its refusal. */
@Config(application = ModeratorStrikeTest.Moderator.class)
public class ModeratorStrikeTest extends StartedApp {

    public static class Moderator extends StartTest.StartApplication {
        @Override
        protected String user() {
            return "mike";
        }
    }

    @Test
    public void aStrikeShowsTheSuccessAndClosesTheSteps() throws Exception {
        MenuActivity menu = confirmStep();
        tap(menu, menu.getString(R.string.ban_moderator_button));
        assertNotNull("the success shows", shown(menu, menu.getString(R.string.ban_moderator_success)));
        // Checks every fragment still attached to the activity, so any BanFragment left over fails
        // the test.
        for (Fragment step : menu.getSupportFragmentManager().getFragments()) assertFalse("the ban steps close", step instanceof BanFragment);
    }

    @Test
    public void aStrikeTheServerRefusesShowsItsReasonOnTheForm() throws Exception {
        MenuActivity menu = confirmStep();
        // Rights are revoked only after the form reached its confirm step, so the sheet had still
        // offered Ban.
        Kept.moderator(StartTest.server(), "mike", false);   // his rights taken meanwhile: the stand-in refuses (403)
        try {
            tap(menu, menu.getString(R.string.ban_moderator_button));
            assertNotNull("the refusal's reason shows", shown(menu, "Only moderators can do this"));
        } finally {
            Kept.moderator(StartTest.server(), "mike", true);
        }
    }

    /** The ban form's confirm step, for the featured gallery's first post: its sheet's Ban, a reason, a duration. */
    private static MenuActivity confirmStep() throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View ban = ShareSheetTest.sheetAction(menu, ShareSheetTest.featuredShown(menu), R.string.feed_action_ban);
        assertNotNull("a moderator's sheet offers Ban", ban);
        ban.performClick();
        tap(menu, menu.getString(R.string.ban_reason_bots));
        tap(menu, menu.getString(R.string.ban_duration_short_term));
        assertNotNull("the form asks to confirm", shown(menu, menu.getString(R.string.ban_moderator_confirm_caption)));
        return menu;
    }

    private static void tap(MenuActivity menu, String text) throws InterruptedException {
        View view = shown(menu, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View shown(MenuActivity menu, String text) throws InterruptedException {
        View view = null;
        // At most 50 idle rounds; returns null if the text never shows, and callers turn that into
        // an assertion failure.
        for (int i = 0; i < 50 && view == null; i++) {
            StartTest.idle();
            view = shownText(menu.getWindow().getDecorView(), text);
        }
        return view;
    }
}
