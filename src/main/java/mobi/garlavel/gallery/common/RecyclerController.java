/*
 * Relays the list's layout passes. attach installs a vertical LinearLayoutManager subclass whose
 * onLayoutChildren and onLayoutCompleted first do the normal work and then call every registered
 * callback. detach removes that manager, so reporting stops, and forgets the list. Callbacks may
 * be registered before or after attach.
 */
package mobi.garlavel.gallery.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a list and its linear layout manager, and reports every layout pass of the list to the
 * registered callbacks. Until a list is attached it reports nothing, has no pending updates and is
 * not animating.
 */
public class RecyclerController implements RecyclerLayoutManagerReportChannel {

    /**
     * Copy-on-write iteration works on a snapshot, so a callback may register or unregister during
     * a layout pass without breaking the loop. The change takes effect from the next pass.
     */
    private final CopyOnWriteArrayList<RecyclerLayoutCallback> callbacks = new CopyOnWriteArrayList<>();
    @Nullable
    private RecyclerView recyclerView;

    /**
     * Gives the list a vertical layout manager that reports its layout passes here.
     */
    public void attach(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Any layout manager set on the list before is replaced. getLayoutManager relies on this
        // one being a LinearLayoutManager.
        recyclerView.setLayoutManager(new ReportingLayoutManager(recyclerView.getContext()));
    }

    public void detach() {
        if (recyclerView != null) {
            // Clearing the manager makes the list stop calling the reporting manager.
            recyclerView.setLayoutManager(null);
        }
        recyclerView = null;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        // The cast throws ClassCastException if other code later sets a layout manager that is not
        // a LinearLayoutManager.
        return recyclerView == null ? null : (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void registerCallback(@NonNull RecyclerLayoutCallback callback) {
        // addIfAbsent keeps a callback registered twice from being called twice per pass.
        callbacks.addIfAbsent(callback);
    }

    @Override
    public void unregisterCallback(@NonNull RecyclerLayoutCallback callback) {
        callbacks.remove(callback);
    }

    public boolean hasPendingAdapterUpdates() {
        return recyclerView != null && recyclerView.hasPendingAdapterUpdates();
    }

    public boolean isAnimating() {
        return recyclerView != null && recyclerView.isAnimating();
    }

    private final class ReportingLayoutManager extends LinearLayoutManager {
        ReportingLayoutManager(Context context) {
            super(context, RecyclerView.VERTICAL, false);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // super runs first, so callbacks see the children already laid out.
            super.onLayoutChildren(recycler, state);
            for (RecyclerLayoutCallback callback : callbacks) {
                callback.onLayoutChildren();
            }
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            // Callbacks get the same State the layout pass just finished with.
            super.onLayoutCompleted(state);
            for (RecyclerLayoutCallback callback : callbacks) {
                callback.onLayoutComplete(state);
            }
        }
    }
}
