/*
 * Sticky-header layout manager that reports each layout pass to a LayoutCallback:
 * onChildrenLaidOut after children are laid out, then onLayoutFinished with the RecyclerView state
 * once the layout completes. Both hooks call the callback without a null check, so it must be
 * supplied.
 */
package mobi.garlavel.gallery.common;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;

import sticky.StickyConfig;

import layout.LayoutCallback;

public class ReportStickyLayoutManager extends StickyLayoutManager {

    private LayoutCallback callback;

    public ReportStickyLayoutManager(Context context, StickyConfig stickyConfig, LayoutCallback callback) {
        super(context, stickyConfig);
        this.callback = callback;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The parent runs first, so the callback sees children already positioned.
        super.onLayoutChildren(recycler, state);
        callback.onChildrenLaidOut();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        callback.onLayoutFinished(state);
    }
}
