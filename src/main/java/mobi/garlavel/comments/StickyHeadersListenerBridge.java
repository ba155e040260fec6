/*
 * Receives sticky-header events and converts each adapter position with the paginator's
 * mapPositions before handing it to overridable hooks, so subclasses see mapped positions;
 * allHeadersInvisible is forwarded unchanged. setPaginate has to be called before the first header
 * is attached or detached, because both callbacks use the paginator.
 */
package mobi.garlavel.comments;

import android.view.View;

import co.milavia.bricks.paginator.retro.recycler.RetroRecyclerPaginate;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

public class StickyHeadersListenerBridge implements StickyHeaderListener {
    private RetroRecyclerPaginate paginate;

    @Override
    public void allHeadersInvisible() {
        onAllHeadersInvisible();
    }

    protected void onAllHeadersInvisible() {
        // override for implementation
    }

    /**
     * Final so that subclasses cannot skip the position mapping; they override onHeaderAttached
     * instead.
     */
    @Override
    public final void headerAttached(View header, int adapterPosition) {
        onHeaderAttached(header, paginate.mapPositions(adapterPosition));
    }

    protected void onHeaderAttached(View header, int adapterPosition) {
        // override for implementation
    }

    @Override
    public final void headerDetached(View header, int adapterPosition) {
        onHeaderDetached(header, paginate.mapPositions(adapterPosition));
    }

    protected void onHeaderDetached(View header, int adapterPosition) {
        // override for implementation
    }

    public void setPaginate(RetroRecyclerPaginate paginate) {
        this.paginate = paginate;
    }
}
