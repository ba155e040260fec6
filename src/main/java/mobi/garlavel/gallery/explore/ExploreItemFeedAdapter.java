package mobi.garlavel.gallery.explore;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.Feed;

/**
 * Grid adapter of the explore screens (tags, channels, profile feeds): one cell per feed item,
 * showing the item's thumbnail; a tap on a cell reaches the item click listener.
 */
public class ExploreItemFeedAdapter<D, F extends Feed<D>> extends AbstractFeedAdapter<D, F> {

    /**
     * What the cells take their marks from; null for grids that show bare thumbnails.
     */
    @Nullable
    protected final ExploreItemFeedHolderResourceHelper resourceHelper;

    public ExploreItemFeedAdapter(Fragment fragment, @LayoutRes int itemLayoutRes, @Nullable RecyclerOnItemClickListener itemClickListener) {
        super(fragment, itemLayoutRes, itemClickListener);
        this.resourceHelper = null;
    }

    /**
     * A grid of staggered content cells with their marks; columnsCount is the grid's column count,
     * which its layout manager applies.
     */
    public ExploreItemFeedAdapter(Fragment fragment, int columnsCount, @Nullable RecyclerOnItemClickListener itemClickListener,
                                  ExploreItemFeedHolderResourceHelper resourceHelper) {
        super(fragment, R.layout.content_staggeredgrid_item, itemClickListener);
        this.resourceHelper = resourceHelper;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createViewHolder(View itemView, int viewType) {
        return new ExploreItemFeedHolder(fragment, itemView, this, resourceHelper);
    }
}
