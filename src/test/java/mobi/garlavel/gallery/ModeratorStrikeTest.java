package mobi.garlavel.gallery;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.gnext.x.R;

import garlavel.backend.Kept;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A moderator's strike from the featured gallery's share sheet (Ban, then the ban form's steps), in the app of mike, the stand-in's moderator. */
@Config(application = ModeratorStrikeTest.Moderator.class)
public class ModeratorStrikeTest extends StartedApp {

    public static class Moderator extends StartTest.StartApplication {
        @Override
        protected String user() {
            return "mike";
        }
    }

    @Test
    public void aStrikeTheServerRefusesShowsItsReasonOnTheForm() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View ban = ShareSheetTest.sheetAction(menu, ShareSheetTest.featuredShown(menu), R.string.feed_action_ban);
        assertNotNull("a moderator's sheet offers Ban", ban);
        ban.performClick();
        tap(menu, menu.getString(R.string.ban_reason_bots));
        tap(menu, menu.getString(R.string.ban_duration_short_term));
        assertNotNull("the form asks to confirm", shown(menu, menu.getString(R.string.ban_moderator_confirm_caption)));
        Kept.moderator(StartTest.server(), "mike", false);   // his rights taken meanwhile: the stand-in refuses (403)
        try {
            tap(menu, menu.getString(R.string.ban_moderator_button));
            assertNotNull("the refusal's reason shows", shown(menu, "Only moderators can do this"));
        } finally {
            Kept.moderator(StartTest.server(), "mike", true);
        }
    }

    private static void tap(MenuActivity menu, String text) throws InterruptedException {
        View view = shown(menu, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View shown(MenuActivity menu, String text) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 50 && view == null; i++) {
            StartTest.idle();
            view = shownText(menu.getWindow().getDecorView(), text);
        }
        return view;
    }
}
