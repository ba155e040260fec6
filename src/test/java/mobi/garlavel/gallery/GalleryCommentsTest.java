/*
 * Exercises the comments panel of the featured gallery item in a started app signed in as carol,
 * against the server from StartTest. Each test opens the panel through commentsOpened(). That
 * helper creates the MenuActivity once per test instance and steps the sliding panel until the
 * comments fragment reports it has appeared. The tests then type, tap, and poll the view tree or
 * the server's kept data. Every wait is a bounded loop of StartTest.idle() calls followed by an
 * assertion.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import garlavel.backend.Kept;

import java.time.Instant;

import mobi.garlavel.comments.NewCommentsFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The featured gallery's comments panel (GalleryFragment.openComments) in the app as StartTest starts it: carol, on the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // carol comments until the ban's test, the last
public class GalleryCommentsTest extends StartedApp {

    /**
     * Set lazily by commentsOpened(); each test calls that before reading menu, so it is not null
     * where it is used.
     */
    private MenuActivity menu;

    @Test
    public void aMentionPickedFromTheSuggestionsIsSentWithTheComment() throws Exception {
        View screen = commentsOpened().requireView();
        EditText input = screen.findViewById(R.id.addCommentEditView);
        input.setText("Look here @bob");
        // Puts the cursor at the end of the text, after "@bob", so the mention lookup sees the
        // word being typed.
        Selection.setSelection(input.getText(), input.getText().length());
        RecyclerView suggestions = screen.findViewById(R.id.mentionView);
        View bob = null;
        // Polls up to 50 idle rounds for a suggestion whose text is bob; bob stays null if none
        // shows, and the assertion below fails.
        for (int i = 0; i < 50 && bob == null; i++) {
            StartTest.idle();
            bob = shownText(suggestions, "bob");
        }
        assertNotNull("the suggestions show bob", bob);
        suggestions.findContainingItemView(bob).performClick();
        StartTest.idle();
        // Picking the suggestion replaces "@bob" with the nick plus a trailing space.
        assertEquals("Look here bob ", input.getText().toString());
        input.append("you will like this");
        screen.findViewById(R.id.commentSendButton).performClick();
        String mentions = null;
        for (int i = 0; i < 50 && mentions == null; i++) {
            StartTest.idle();
            // Reads the mentions the server kept for the comment with this exact text; null until
            // the comment has arrived.
            mentions = Kept.commentMentions(StartTest.server(), "Look here bob you will like this");
        }
        // The expected form is userId:start:end; "Look here " is 10 characters, so "bob" takes
        // offsets 10 through 12.
        assertEquals("the stand-in keeps bob's mention, where his nick is", Kept.userId(StartTest.server(), "bob") + ":10:12", mentions);
    }

    @Test
    public void aReportedCommentGetsTheNotice() throws Exception {
        // A separate MenuActivity is built only to read the featured item's id, so alice can
        // comment on it through the API before the panel is opened.
        String id = ShareSheetTest.featuredShown(Robolectric.buildActivity(MenuActivity.class).setup().get()).getCurrentContent().id;
        assertEquals(200, callAs("alice", "POST", "content/" + id + "/comments?text=Mine%20is%20better"));
        View screen = commentsOpened().requireView();   // a screen started after alice's comment: it loads it
        View list = screen.findViewById(R.id.commentsRecyclerView);
        // Waits until alice's comment is shown, so reported() can find it.
        for (int i = 0; i < 50 && shownText(list, "Mine is better") == null; i++) StartTest.idle();
        String thanks = menu.getString(R.string.comments_comment_action_abuse_notification);
        assertTrue("the report is taken with a notice", reported(list, thanks));
    }

    @Test
    public void theCommentOfBannedCarolShowsTheRefusal() throws Exception {
        // Takes the id of carol's first listed comment, one posted by a test that ran earlier in
        // name order.
        String comment = getAs("carol", "users/my/comments").getAsJsonObject("comments").getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        // mike files a hate-speech strike on that comment with durations from 86400 to 604800
        // seconds, one to seven days.
        assertEquals(200, callAs("mike", "POST", "users/" + Kept.userId(StartTest.server(), "carol") + "/strikes?comment_id=" + comment
                + "&reason=hate_speech&min_duration=86400&max_duration=604800"));
        // The ban's end in epoch seconds; Instant's ISO text for it builds the exact refusal
        // message expected below.
        long until = getAs("carol", "account/bans").getAsJsonArray("bans").get(0).getAsJsonObject().get("date_until").getAsLong();
        View screen = commentsOpened().requireView();
        ((EditText) screen.findViewById(R.id.addCommentEditView)).setText("Am I still allowed");
        screen.findViewById(R.id.commentSendButton).performClick();
        String refusal = "You are banned from this until " + Instant.ofEpochSecond(until);
        View shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            StartTest.idle();
            shown = shownText(menu.getWindow().getDecorView(), refusal);
        }
        assertNotNull("the stand-in's refusal shows", shown);
    }

    /** Reports the comment from its sheet; whether the answer then shows. */
    private boolean reported(View list, String answer) throws InterruptedException {
        View comment = shownText(list, "Mine is better");
        while (!comment.hasOnClickListeners()) comment = (View) comment.getParent();
        comment.performClick();
        View report = null;
        for (int i = 0; i < 20 && report == null; i++) {
            StartTest.idle();
            // Searches every shown dialog for the one holding the report action; if none appears
            // within 20 rounds, report stays null and the click below throws.
            for (Dialog sheet : ShadowDialog.getShownDialogs()) {
                if (sheet.isShowing() && sheet.findViewById(R.id.comments_bottom_sheet_report) != null) report = sheet.findViewById(R.id.comments_bottom_sheet_report);
            }
        }
        report.performClick();
        boolean shows = false;
        for (int i = 0; i < 50 && !shows; i++) {
            StartTest.idle();
            // Searches the activity's whole decor view, not only the list, for the notice text.
            shows = shownText(menu.getWindow().getDecorView(), answer) != null;
        }
        return shows;
    }

    /** The comments panel of the item the featured gallery shows, opened. */
    private NewCommentsFragment commentsOpened() throws InterruptedException {
        // Built only on first use in a test; later calls reuse the same activity and its featured
        // fragment.
        if (menu == null) menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        featured.openComments(false);
        SlidingUpPanelLayout panel = menu.findViewById(R.id.gallery_sliding_layout);
        NewCommentsFragment comments = null;
        // Up to 100 rounds, re-reading the fragment each time because getCommentsFragment can
        // still return null early.
        for (int i = 0; i < 100 && (comments == null || !comments.isAppeared()); i++) {
            panel.computeScroll();   // the panel's frames
            StartTest.idle();
            comments = (NewCommentsFragment) featured.getCommentsFragment();
        }
        assertTrue("the comments panel opens", comments != null && comments.isAppeared());
        return comments;
    }
}
