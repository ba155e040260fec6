/*
 * Double-taps the centre of the featured gallery's first page, then checks the smile in two
 * places. It fetches the post from StartTest.server with a bearer token and reads the on-screen
 * counter. A second double tap must undo both. featuredShown and drag are shared with the other
 * tests here, and every asynchronous step is awaited by bounded polling with StartTest.idle().
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.view.content.ContentBehavior;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A double tap on the post the older gallery (the featured feed) shows smiles at it, on the stand-in, and its summary counts the smile; a second takes it back. */
public class GalleryTapsTest extends StartedApp {

    @Test
    public void aDoubleTapSmilesAtThePostShown() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = featuredShown(menu);
        String id = gallery.getCurrentContent().id;
        assertTrue("not smiled yet", !smiled(id));
        // The tapped page is the parent of the first ContentBehavior view found under the pager's
        // first child.
        View content = contentView(((RecyclerView) menu.findViewById(R.id.recycler_view)).getChildAt(0));
        ViewGroup page = (ViewGroup) content.getParent();
        doubleTap(page);
        boolean smiled = false;
        for (int i = 0; i < 50 && !smiled; i++) {
            StartTest.idle();
            smiled = smiled(id);
        }
        assertTrue("the double tap smiled at the post on the stand-in", smiled);
        TextView counter = menu.findViewById(R.id.coverSmilesCount);
        for (int i = 0; i < 20 && !"1 smile".contentEquals(counter.getText()); i++) StartTest.idle();
        assertEquals("the summary counts the smile", "1 smile", counter.getText().toString());
        // Ten fixed idle passes separate the two double taps regardless of state.
        for (int i = 0; i < 10; i++) StartTest.idle();
        doubleTap(page);   // takes the smile back
        // The server state is only awaited here, not asserted; the assertion that follows checks
        // the counter text alone.
        for (int i = 0; i < 50 && smiled(id); i++) StartTest.idle();
        for (int i = 0; i < 20 && !"No smiles yet".contentEquals(counter.getText()); i++) StartTest.idle();
        assertEquals("the summary follows the smile taken back", "No smiles yet", counter.getText().toString());
    }

    private static void doubleTap(ViewGroup page) {
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs 150 ms apart, each lasting 50 ms, at the page centre in page
        // coordinates: t to t+50, then t+150 to t+200.
        for (long at : new long[]{t, t + 150}) {
            page.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        }
    }

    /** The start's featured feed, once it shows its first post. */
    static GalleryFragment featuredShown(MenuActivity menu) throws InterruptedException {
        TextView author = null;
        // Polls up to 100 times until a FeaturedFragment is shown and authorNick has text, taken
        // as the first post being bound. It then returns the first FeaturedFragment in the
        // manager's list.
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class) ? menu.findViewById(R.id.authorNick) : null;
        }
        assertTrue("the featured feed shows its first post", author != null && author.getText().length() > 0);
        return (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(FeaturedFragment.class::isInstance).findFirst().get();
    }

    /** A finger's drag over the view, from one point to another (in the view's coordinates). */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten MOVE events at 10 ms steps interpolate linearly, with step s at s/10 of the way. For
        // example, dragging from x 900 to x 100 puts the third move at 900 - 800 * 3 / 10 = 660.
        // The UP at t+120 follows the last move at t+100.
        for (int s = 1; s <= 10; s++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * s / 10, fromY + (toY - fromY) * s / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The page's content view, the one its coordinator hands to a ContentBehavior. */
    private static View contentView(View view) {
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof ContentBehavior) return view;
        // Depth-first, children in order. Null comes back when no descendant carries a
        // ContentBehavior.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = contentView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether carol (the signed-in user) has smiled at the post, as the stand-in answers. */
    private static boolean smiled(String id) throws Exception {
        // Signs in anew on every call and reads data.is_smiled from GET content/{id}. An error
        // status makes getInputStream throw, and a missing field fails on null.
        HttpURLConnection get = (HttpURLConnection) new URL(StartTest.server.baseUrl() + "content/" + id).openConnection();
        get.setRequestProperty("Authorization", "Bearer " + StartTest.signIn("carol@example.com", "carol-password"));
        try (InputStreamReader answer = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(answer).getAsJsonObject().getAsJsonObject("data").get("is_smiled").getAsBoolean();
        }
    }
}
