/*
 * Grid of content found by searching for one tag, with that tag from its ExploreItemParams shown
 * as the subtitle. Pages are fetched through the tag search request and new items are merged by
 * the shared content filter. A tapped item opens the full tag feed after its position is saved.
 */
package mobi.garlavel.gallery.tag;

import androidx.annotation.NonNull;

import grid.OnGridItemClickListener;

import app.holder.ValueHolder;

import java.util.List;

import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.explore.ExploreItemGridFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

import app.navigation2.ExploreNavigator;

import mobi.garlavel.util.TagUtils;

public class TagGridFragment extends ExploreItemGridFragment<GarlaVel, TagParams, GarlaVelFeed, GarlaVelFeed> implements OnGridItemClickListener {

    protected ExploreNavigator feedNavigator;

    @Override
    protected ValueHolder<List<GarlaVel>> mergeFeed(@NonNull List<GarlaVel> list, List<GarlaVel> itemsToAdd) {
        return new ValueHolder<>(garlaVelContentFilter.filter(list, itemsToAdd));
    }

    @NonNull
    @Override
    protected String getTitle() {
        return getString(com.gnext.x.R.string.feed_tag_empty);
    }

    @NonNull
    @Override
    protected String getSubtitle() {
        return TagUtils.hashtag(getExploreItemParams().tag);
    }

    @Override
    public void onItemClicked(int position) {
        // The position is stored under this fragment's cache key before navigation, and the tag
        // feed receives the same params object this grid was built with.
        menuCacheRepository.savePosition(getCacheKey(), position);
        feedNavigator.openTagFeed(getExploreItemParams());
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean requestFeed(String requestId, String direction, String query, GarlaVelRestCallback<GarlaVelFeed, K> restCallback) {
        // The raw cast lets the generically typed callback pass to the search call. The method
        // returns true on every path, reporting that a request was issued.
        GarlaVelRestRequest.Search.searchContentByTag(this, query, getExploreItemParams().tag, getPageSize(), requestId, direction, (GarlaVelRestCallback) restCallback);
        return true;
    }
}
