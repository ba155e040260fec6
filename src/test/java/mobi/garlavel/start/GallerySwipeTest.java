package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A swipe on the older gallery (the featured feed) moves it one post on, and the post's summary and picture follow. */
public class GallerySwipeTest extends StartedApp {

    @Test
    public void aSwipeShowsTheNextPost() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        GarlaVel next = gallery.getFeed().getList().get(1);
        float y = pager.getHeight() / 2f;
        GalleryTapsTest.drag(pager, pager.getWidth() * 0.9f, y, pager.getWidth() * 0.1f, y);
        RecyclerView.ViewHolder page = null;
        for (int i = 0; i < 30 && !(page != null && page.itemView.getLeft() == 0); i++) {
            StartTest.idle();
            page = pager.findViewHolderForAdapterPosition(1);
        }
        assertEquals("the swipe settles on the next post, not further", 0, page.itemView.getLeft());
        assertEquals("which the gallery shows", next.id, gallery.getCurrentContent().id);
        assertEquals("with its summary", next.creator.nick, ((TextView) menu.findViewById(R.id.coverAuthorText)).getText().toString());
        assertEquals("and its picture", next.getWidth(), StartTest.picture(pager, 1).getIntrinsicWidth());
    }
}
