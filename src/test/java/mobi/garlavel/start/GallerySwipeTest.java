package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.User;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A swipe on the older gallery (the featured feed) moves it one post on, and the post's summary and picture follow; the
 * page header's Subscribe shows only on the authors carol can follow (not her own posts, not those she follows).
 */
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

    @Test
    public void subscribeShowsOnlyOnAuthorsCarolCanFollow() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        for (int page = 0; page < gallery.getFeed().getList().size(); page++) {
            for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() != page; i++) StartTest.idle();
            User author = gallery.getFeed().getList().get(page).getOriginalAuthor();
            View subscribe = pager.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.subscribeButton);
            assertEquals("Subscribe on " + author.nick + "'s post", !"carol".equals(author.nick) && !author.is_in_subscriptions,
                    subscribe.getVisibility() == View.VISIBLE);
            gallery.scrollToNextItem();
        }
    }
}
