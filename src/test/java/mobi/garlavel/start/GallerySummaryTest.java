/*
 * Drives the featured gallery's summary panel against the local test server.
 * `featuredAtFirstSmiledPost` waits for the feed and pages to the first post with smiles. `shown`
 * searches fragment managers depth-first for the resumed fragment of a type, and `firstNick` waits
 * for a user list to show its first nick. The tests tap the smiles and republishes counters and
 * the author name, and check the list or profile opened. The tag test reuses the same post, runs
 * the tag editor from the intent the pencil starts, hands its result back to the menu, and reads
 * the saved tags from the server.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.garlavel.imort.taggroup.TagViewGroup;

import com.gnext.x.R;

import java.util.Arrays;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.explore.tag.TagsEditActivity;
import mobi.garlavel.gallery.summary.MemeSummaryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.profile.ProfileBaseFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.userlists.NewRepublishersUserListFragment;
import mobi.garlavel.userlists.NewSmilersUserListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The featured gallery's top panel shows the summary of the post shown; its smiles and republishes counters open the
 * smilers and republishers lists, its author name the author's profile; on the user's own post its tag edit saves the tags typed.
 */
public class GallerySummaryTest extends StartedApp {

    @Test
    public void theSummaryShowsThePostAndItsCountersOpenTheSmilersAndRepublishers() throws Exception {
        // alice republishes carol's "One more level", which dave smiled at
        assertEquals(200, callAs("alice", "PUT", "content/" + firstPostTagged("games").get("id").getAsString() + "/republished"));
        // The republish above must happen before the screen loads, so that the post's counters and
        // republisher list include it.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = featuredAtFirstSmiledPost(menu);
        // The summary is a child fragment of the gallery, so it is searched for under the
        // gallery's own child manager.
        View summary = shown(gallery.getChildFragmentManager(), MemeSummaryFragment.class).requireView();
        assertEquals("the summary names the post's author", gallery.getCurrentContent().creator.nick,
                ((TextView) summary.findViewById(R.id.coverAuthorText)).getText().toString());
        summary.findViewById(R.id.coverSmilesCount).performClick();
        assertEquals("the smilers list shows the stand-in's smiler", "dave", firstNick(menu, NewSmilersUserListFragment.class));
        // Back closes the smilers list, and the idle lets the pop finish before the summary is
        // looked up again.
        menu.getOnBackPressedDispatcher().onBackPressed();
        StartTest.idle();
        // The summary is looked up afresh rather than reusing the earlier view.
        shown(gallery.getChildFragmentManager(), MemeSummaryFragment.class).requireView().findViewById(R.id.coverRepublishesCount).performClick();
        assertEquals("the republishers list shows the republisher, not the smilers kept before", "alice",
                firstNick(menu, NewRepublishersUserListFragment.class));
    }

    @Test
    public void theSummarysAuthorOpensTheAuthorsProfile() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = featuredAtFirstSmiledPost(menu);
        String author = gallery.getCurrentContent().creator.nick;
        shown(gallery.getChildFragmentManager(), MemeSummaryFragment.class).requireView().findViewById(R.id.coverAuthorText).performClick();
        ProfileBaseFragment profile = null;
        // Polls up to 100 idles for a resumed profile fragment whose provider has loaded a
        // profile.
        for (int i = 0; i < 100 && (profile == null || profile.getProfileProvider().getProfile() == null); i++) {
            StartTest.idle();
            profile = (ProfileBaseFragment) shown(menu.getSupportFragmentManager(), ProfileBaseFragment.class);
        }
        // A missing profile gives null here, so the assertion fails with its message rather than a
        // `NullPointerException`.
        assertEquals("the author's profile shows", author, profile == null ? null : profile.getProfileProvider().getProfile().nick);
    }

    /** The featured feed, swiped on to the first post someone smiled at (the stand-in's seed: dave smiled at carol's "One more level"). */
    private static GalleryFragment featuredAtFirstSmiledPost(MenuActivity menu) throws Exception {
        GalleryFragment gallery = null;
        // Waits up to 100 idles for a resumed featured fragment with a current post.
        for (int i = 0; i < 100 && (gallery == null || gallery.getCurrentContent() == null); i++) {
            StartTest.idle();
            gallery = (GalleryFragment) shown(menu.getSupportFragmentManager(), FeaturedFragment.class);
        }
        assertTrue("the featured feed shows a post", gallery != null && gallery.getCurrentContent() != null);
        // Takes at most 10 steps; if no post has smiles, it returns the post the gallery ends on.
        for (int i = 0; i < 10 && gallery.getCurrentContent().num.smiles == 0; i++) {
            gallery.scrollToNextItem();
            StartTest.idle();
        }
        return gallery;
    }

    /** The first user's nick of the user list shown, once it shows one. */
    private static String firstNick(MenuActivity menu, Class<?> list) throws Exception {
        TextView nick = null;
        // Polls up to 100 idles. The nick stays null until the list fragment is resumed and its
        // first row is bound.
        for (int i = 0; i < 100 && nick == null; i++) {
            StartTest.idle();
            Fragment shown = shown(menu.getSupportFragmentManager(), list);
            nick = shown == null ? null : shown.requireView().findViewById(R.id.nickView);
        }
        // Returns null when no nick appeared, so callers fail on their own assertion.
        return nick == null ? null : nick.getText().toString();
    }

    @Test
    public void theTagEditSavesTheTypedTagsOnTheOwnPost() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GarlaVel post = featuredAtFirstSmiledPost(menu).getCurrentContent();   // carol's own, tagged games and funny
        TagViewGroup tags = shown(menu.getSupportFragmentManager(), MemeSummaryFragment.class).requireView().findViewById(R.id.tags);
        tags.getChildAt(tags.getChildCount() - 1).performClick();   // the group's pencil, after its tags
        // The pencil starts `TagsEditActivity` for a result, and the shadow records that request
        // instead of launching it.
        ShadowActivity.IntentForResult edit = shadowOf(menu).getNextStartedActivityForResult();
        // The editor is built from the recorded intent, so it receives the same extras the pencil
        // sent.
        TagsEditActivity editor = Robolectric.buildActivity(TagsEditActivity.class, edit.intent).setup().get();
        TagViewGroup typed = editor.findViewById(R.id.tags);
        ((EditText) typed.getChildAt(typed.getChildCount() - 1)).setText("puzzle,quiz,");   // two tags typed (or pasted) at once
        // Going back ends the edit and sets the editor's result code and intent.
        editor.onBackPressed();
        // Robolectric does not route results between separately built activities, so the editor's
        // result is handed to the menu by hand.
        shadowOf(menu).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // `post` is the object the gallery holds, so the loop waits up to 100 idles for its tags
        // array to gain puzzle.
        for (int i = 0; i < 100 && !Arrays.asList(post.tags).contains("puzzle"); i++) StartTest.idle();
        assertEquals("the stand-in keeps the tags as typed", "[\"games\",\"funny\",\"puzzle\",\"quiz\"]",
                firstPostTagged("puzzle").getAsJsonArray("tags").toString());
    }

    /**
     * Searches depth-first. Each fragment is checked, then its child manager, before the next
     * sibling is tried. It returns the first resumed instance of the type, or null when there is
     * none.
     */
    private static Fragment shown(FragmentManager fragments, Class<?> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return fragment;
            Fragment inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
