package mobi.garlavel.gallery.explore;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * Grid adapter of the explore screens (tags, channels, profile feeds): one cell per feed item,
 * showing the item's thumbnail; a tap on a cell reaches the item click listener.
 */
public class ExploreItemFeedAdapter<D, F extends Feed<D>> extends AbstractFeedAdapter<D, F> {

    public ExploreItemFeedAdapter(Fragment fragment, @LayoutRes int itemLayoutRes, @Nullable RecyclerOnItemClickListener itemClickListener) {
        super(fragment, itemLayoutRes, itemClickListener);
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createViewHolder(View itemView, int viewType) {
        return new ThumbHolder(fragment, itemView, this);
    }

    /**
     * A grid cell: the thumbnail of a content item.
     */
    private static class ThumbHolder extends RecyclerViewBaseHolder<AdapterItem> {

        private final Fragment fragment;
        @Nullable
        private final ImageView thumb;

        ThumbHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener clickListener) {
            super(itemView, clickListener);
            this.fragment = fragment;
            this.thumb = itemView.findViewById(R.id.thumb);
        }

        @Override
        public void bind(AdapterItem item, int position) {
            if (thumb == null || !(item instanceof FeedAdapterItem)) {
                return;
            }
            Object data = ((FeedAdapterItem<?>) item).getItem();
            if (data instanceof GarlaVel) {
                GarlaVel content = (GarlaVel) data;
                thumb.setBackgroundColor(content.getThumbPlaceholderColor());
                Glide.with(fragment).load(content.getThumbUrl(false)).into(thumb);
            }
        }

        @Override
        public void unbind() {
            if (thumb != null) {
                Glide.with(fragment).clear(thumb);
            }
        }
    }
}
