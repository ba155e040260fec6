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
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.userlists.NewSmilersUserListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The featured gallery's top panel shows the summary of the post shown; its smiles counter opens the smilers list; on
 * the user's own post its tag edit saves the tags typed.
 */
public class GallerySummaryTest extends StartedApp {

    /** The next test's app starts with a graph of its own. */
    @After
    public void forgetThisTestsGraph() throws ReflectiveOperationException {
        StartTest.forgetFormerGraph();
    }

    @Test
    public void theSummaryShowsThePostAndItsSmilesOpenTheSmilers() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = smiledPost(menu);
        GarlaVel post = gallery.getCurrentContent();
        View summary = shown(gallery.getChildFragmentManager(), MemeSummaryFragment.class).requireView();
        assertEquals("the summary names the post's author", post.creator.nick,
                ((TextView) summary.findViewById(R.id.coverAuthorText)).getText().toString());
        summary.findViewById(R.id.coverSmilesCount).performClick();
        TextView smiler = null;
        for (int i = 0; i < 100 && smiler == null; i++) {
            StartTest.idle();
            Fragment list = shown(menu.getSupportFragmentManager(), NewSmilersUserListFragment.class);
            smiler = list == null ? null : list.requireView().findViewById(R.id.nickView);
        }
        assertEquals("the smilers list shows the stand-in's smiler", "dave", smiler == null ? null : smiler.getText().toString());
    }

    @Test
    public void theTagEditSavesTheTypedTagsOnTheOwnPost() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GarlaVel post = smiledPost(menu).getCurrentContent();   // carol's own, tagged games and funny
        TagViewGroup tags = shown(menu.getSupportFragmentManager(), MemeSummaryFragment.class).requireView().findViewById(R.id.tags);
        tags.getChildAt(tags.getChildCount() - 1).performClick();   // the group's pencil, after its tags
        ShadowActivity.IntentForResult edit = shadowOf(menu).getNextStartedActivityForResult();
        TagsEditActivity editor = Robolectric.buildActivity(TagsEditActivity.class, edit.intent).setup().get();
        TagViewGroup typed = editor.findViewById(R.id.tags);
        ((EditText) typed.getChildAt(typed.getChildCount() - 1)).setText("puzzle,");
        editor.onBackPressed();
        shadowOf(menu).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        for (int i = 0; i < 100 && !Arrays.asList(post.tags).contains("puzzle"); i++) StartTest.idle();
        assertEquals("the stand-in keeps the tags as typed", "[\"games\",\"funny\",\"puzzle\"]",
                firstPostTagged("puzzle").getAsJsonArray("tags").toString());
    }

    /** The featured feed swiped on to the first post someone smiled at (the stand-in's seed: dave smiled at carol's "One more level"). */
    private static GalleryFragment smiledPost(MenuActivity menu) throws InterruptedException {
        GalleryFragment gallery = null;
        for (int i = 0; i < 100 && (gallery == null || gallery.getCurrentContent() == null); i++) {
            StartTest.idle();
            gallery = (GalleryFragment) shown(menu.getSupportFragmentManager(), FeaturedFragment.class);
        }
        assertTrue("the featured feed shows a post", gallery != null && gallery.getCurrentContent() != null);
        for (int i = 0; i < 10 && gallery.getCurrentContent().num.smiles == 0; i++) {
            gallery.scrollToNextItem();
            StartTest.idle();
        }
        return gallery;
    }

    private static Fragment shown(FragmentManager fragments, Class<?> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return fragment;
            Fragment inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
