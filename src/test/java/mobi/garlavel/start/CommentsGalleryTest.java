package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gnext.x.R;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.comments.gallery.CommentsGalleryFragment;
import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The gallery of a comment's attached post (Navigator.navigateToCommentsGallery, a tap on a comment's attachment):
 * the main screen opens the older comments gallery (TYPE_COMMENTS) with the post from the stand-in.
 */
public class CommentsGalleryTest extends StartedApp {

    @Test
    public void aCommentsGalleryIntentShowsThePost() throws Exception {
        // bob's post tagged "work", which is not in the featured feed
        String id = firstPostTagged("work").get("id").getAsString();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToCommentsGallery(RuntimeEnvironment.getApplication(), id, id, null)).setup().get();
        TextView author = null;
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = StartTest.shows(menu.getSupportFragmentManager(), CommentsGalleryFragment.class) ? menu.findViewById(R.id.authorNick) : null;
        }
        assertTrue("the main screen shows the comments gallery", author != null);
        assertEquals("bob", author.getText().toString());
    }
}
