/*
 * Builds a bare activity holding a GalleryRecyclerView of eight 10-pixel rows and attaches a
 * GalleryPaginationManager with vertical settings to it. The manager gets three callbacks: one
 * counts load-more requests, one does nothing, and one reports whether a page is loading. The
 * tests drive setLoadMore and requestPaging, then read the request count and the list's item
 * decoration count, which they take as the loader being shown.
 */
package mobi.garlavel.gallery_new.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.GalleryRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The vertical feed asks for its next page when the list nears its end, never while a page loads, and shows its loader meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPaginationManagerTest {
    /**
     * One-element arrays let the lambdas passed to attach change and read these values, since
     * captured locals must be effectively final.
     */
    private final int[] loadMoreCalls = {0};
    private final boolean[] loading = {false};
    private GalleryRecyclerView list;
    private GalleryPaginationManager manager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        list = new GalleryRecyclerView(activity);
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Eight rows of 10 pixels come to 80 pixels in total, so the whole list is laid
                // out at once and its last row is already on screen.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 8;
            }
        });
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        manager = new GalleryPaginationManager(activity, new VerticalPaginationSettings());
        manager.attach(root, () -> loadMoreCalls[0]++, () -> { }, () -> loading[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNextPageIsAskedForNearTheEndWithTheLoaderShown() {
        manager.setLoadMore(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Because the list already sits at its end, enabling load-more on its own yields exactly
        // one request and adds one decoration.
        assertEquals(1, loadMoreCalls[0]);
        assertEquals(1, list.getItemDecorationCount());

        manager.setLoadMore(false);
        assertEquals(0, list.getItemDecorationCount());
    }

    @Test
    public void noPageIsAskedForWhileOneLoadsOrWhenNoMoreCanLoad() {
        // While load-more is off, asking the manager to page issues no request.
        manager.requestPaging();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loadMoreCalls[0]);

        // With the loading callback reporting true, enabling load-more still adds the decoration
        // but must not ask for a page.
        loading[0] = true;
        manager.setLoadMore(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loadMoreCalls[0]);
        assertTrue(list.getItemDecorationCount() > 0);
    }
}
