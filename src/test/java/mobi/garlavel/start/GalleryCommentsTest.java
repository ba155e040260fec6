/*
 * Pages the featured gallery to a post that has comments and fetches that post's first comment
 * text from the server. It then drags the comment header up from its centre by half the panel's
 * height. Finally it pumps the panel's scroll until the panel is expanded and shows that text.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gnext.x.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** In the older gallery (the featured feed), the comments header at the bottom, dragged up, opens the comments of the post shown. */
public class GalleryCommentsTest extends StartedApp {

    @Test
    public void theCommentsHeaderDraggedUpOpensTheComments() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        // Takes at most 10 steps, so it relies on a post with comments within the first ten pages,
        // since `get(0)` below needs one.
        for (int i = 0; i < 10 && gallery.getCurrentContent().num.comments == 0; i++) {
            gallery.scrollToNextItem();
            StartTest.idle();
        }
        String comment = CommentLinkInFeaturedTest.get("content/" + gallery.getCurrentContent().id + "/comments")
                .getAsJsonObject("comments").getAsJsonArray("items").get(0).getAsJsonObject().get("text").getAsString();
        SlidingUpPanelLayout panel = menu.findViewById(R.id.gallery_sliding_layout);
        View header = menu.findViewById(R.id.commentSlider);
        // The drag starts at the header's centre in the panel's own coordinates: the window
        // positions are subtracted. For example, a header at (0, 1700) sized 1080×100 in a panel
        // at (0, 200) gives x = 540 and y = 1550.
        int[] at = new int[2];
        int[] origin = new int[2];
        header.getLocationInWindow(at);
        panel.getLocationInWindow(origin);
        float x = at[0] - origin[0] + header.getWidth() / 2f;
        float y = at[1] - origin[1] + header.getHeight() / 2f;
        // The drag ends half the panel's height above the start point.
        GalleryTapsTest.drag(panel, x, y, x, y - panel.getHeight() / 2f);
        View comments = menu.findViewById(R.id.gallery_comments_container);
        // Loops up to 50 times, stopping only when both the expanded state and the comment's text
        // are present.
        for (int i = 0; i < 50 && !(panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED && shownText(comments, comment) != null); i++) {
            panel.computeScroll();   // the frames a device draws while the panel settles
            StartTest.idle();
        }
        assertEquals("the comments panel is open", SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertTrue("on the post's comments", shownText(comments, comment) != null);
    }
}
