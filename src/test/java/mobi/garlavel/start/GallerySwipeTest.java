/*
 * Drives the featured gallery with synthetic touches and checks what follows. A right-to-left drag
 * must settle on the second post with its summary and picture, and recreating the activity in
 * landscape must keep the shown post. Each page header must show Subscribe only for authors the
 * signed-in account can follow, with its views inside the pager and below the toolbar. The
 * onScreen and tap helpers turn a view into window coordinates and a down/up pair at its centre,
 * and tap is reused by HeaderMoreTest.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A swipe on the older gallery (the featured feed) moves it one post on, and the post's summary and picture follow (and
 * the feed turned with the phone comes back at that post); the
 * page header's Subscribe shows only on the authors carol can follow (not her own posts, not those she follows), and the
 * header lies below the toolbar, where a finger's touch on Subscribe subscribes and one on the nick opens the profile.
 */
public class GallerySwipeTest extends StartedApp {

    @Test
    public void aSwipeShowsTheNextPost() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        GarlaVel next = gallery.getFeed().getList().get(1);
        // The drag runs at half height from 90% to 10% of the pager's width. For example, a
        // 1000-pixel-wide pager is dragged from x 900 to x 100.
        float y = pager.getHeight() / 2f;
        GalleryTapsTest.drag(pager, pager.getWidth() * 0.9f, y, pager.getWidth() * 0.1f, y);
        RecyclerView.ViewHolder page = null;
        // Polls at most 30 times until position 1 has a view holder whose left edge is 0, meaning
        // the snap has settled. If it never appears, page stays null and the next line throws.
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
    public void theTurnedFeedComesBackAtThePostShown() throws Exception {
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class).setup();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(screen.get());
        gallery.scrollToNextItem();
        // scrollToNextItem does not settle at once, so this waits until the pager controller
        // reports item 1 before reading the shown id.
        for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() != 1; i++) StartTest.idle();
        String shown = gallery.getCurrentContent().id;
        // The land qualifier plus recreate rebuilds the activity as a rotation would.
        // featuredShown is then called on screen.get(), the new instance.
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        assertEquals("the turned feed shows the post shown before", shown, GalleryTapsTest.featuredShown(screen.get()).getCurrentContent().id);
    }

    @Test
    public void subscribeShowsOnlyOnAuthorsCarolCanFollow() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        // Visits every post in order. scrollToNextItem at the end of the body moves one page, and
        // the inner loop waits for the controller to reach it before reading its view holder.
        for (int page = 0; page < gallery.getFeed().getList().size(); page++) {
            for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() != page; i++) StartTest.idle();
            User author = gallery.getFeed().getList().get(page).getOriginalAuthor();
            View subscribe = pager.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.subscribeButton);
            // Expected visible only when the original author (not the creator) has a nick other
            // than the signed-in account's and is_in_subscriptions is false.
            assertEquals("Subscribe on " + author.nick + "'s post", !"carol".equals(author.nick) && !author.is_in_subscriptions,
                    subscribe.getVisibility() == View.VISIBLE);
            View header = pager.findViewHolderForAdapterPosition(page).itemView;
            List<Rect> shown = new ArrayList<>();
            // Only shown views are checked. Each needs a positive width, must lie inside the pager
            // horizontally, must start at or below the toolbar's bottom, and must not overlap any
            // view checked before it.
            for (int id : new int[]{R.id.creatorAvatar, R.id.authorNick, R.id.subscribeButton, R.id.ivMore}) {
                if (!header.findViewById(id).isShown()) continue;
                Rect at = onScreen(header.findViewById(id));
                assertTrue(at + " on " + author.nick + "'s header, below the toolbar", at.width() > 0 && at.left >= 0 && at.right <= pager.getWidth()
                        && at.top >= onScreen(menu.findViewById(R.id.toolbar)).bottom);
                for (Rect other : shown) assertFalse(at + " over " + other, Rect.intersects(at, other));
                shown.add(at);
            }
            // The touch checks run only where Subscribe is shown. The follow is read back through
            // getAs, up to 30 polls, before the nick is tapped and the started intent's profile
            // extra is compared by id.
            if (subscribe.isShown()) {
                tap(subscribe);
                for (int i = 0; i < 30 && !getAs("carol", "users/" + author.id).get("is_in_subscriptions").getAsBoolean(); i++) StartTest.idle();
                assertTrue("a touch on Subscribe follows " + author.nick, getAs("carol", "users/" + author.id).get("is_in_subscriptions").getAsBoolean());
                tap(header.findViewById(R.id.authorNick));
                User opened = nextStarted(menu).getParcelableExtra("intent.profile_data");
                assertEquals("a touch on the nick opens the profile", author.id, opened.id);
            }
            gallery.scrollToNextItem();
        }
    }

    /**
     * getLocationInWindow gives window coordinates, so rectangles of the pager's items and the
     * toolbar can be compared directly.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A finger's tap at the view's centre, dispatched to its window. */
    public static void tap(View view) throws InterruptedException {
        Rect at = onScreen(view);
        long down = SystemClock.uptimeMillis();
        // Both events share one down time and point. Dispatching from the root view makes
        // hit-testing start at the window's top, as for a real touch.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        StartTest.idle();
    }
}
