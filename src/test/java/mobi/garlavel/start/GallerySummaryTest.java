package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gnext.x.R;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.summary.MemeSummaryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.userlists.NewSmilersUserListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The featured gallery's top panel shows the summary of the post shown; its smiles counter opens the smilers list. */
public class GallerySummaryTest extends StartedApp {

    @Test
    public void theSummaryShowsThePostAndItsSmilesOpenTheSmilers() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = null;
        for (int i = 0; i < 100 && (gallery == null || gallery.getCurrentContent() == null); i++) {
            StartTest.idle();
            gallery = (GalleryFragment) shown(menu.getSupportFragmentManager(), FeaturedFragment.class);
        }
        assertTrue("the featured feed shows a post", gallery != null && gallery.getCurrentContent() != null);
        // swipe on to the first post someone smiled at (the stand-in's seed: dave smiled at carol's "One more level")
        for (int i = 0; i < 10 && gallery.getCurrentContent().num.smiles == 0; i++) {
            gallery.scrollToNextItem();
            StartTest.idle();
        }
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

    private static Fragment shown(FragmentManager fragments, Class<?> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return fragment;
            Fragment inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
