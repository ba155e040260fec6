/*
 * Shows a tag's content as a grid inside explore. Pages come from tag search and are cached under
 * the tag plus the persistent id. A tap stores the current feed and position in the menu cache,
 * then asks `navigationControllerProxy` to open the tag gallery at that position. Errors go to the
 * base class's handling, since this class does not override it.
 */
package mobi.garlavel.gallery.explore.tag;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.explore.ExploreItemGridFragment;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.util.TagUtils;

public class TagGridFragment extends ExploreItemGridFragment<GarlaVel, TagParams, GarlaVelFeed, GarlaVelFeed> implements BannerAdHost {

    public static String TAG = TagGridFragment.class.getSimpleName();

    @BindString(R.string.feed_tag_empty)
    protected String mEmptyString;

    /**
     * Set by Dagger field injection and used only in `onItemClicked`.
     */
    @Inject
    NavigationControllerProxy navigationControllerProxy;

    public static TagGridFragment newInstance(Bundle args) {
        TagGridFragment fragment = new TagGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getEmptyText() {
        return mEmptyString;
    }

    @Override
    protected String getCacheKey() {
        // Tag "cats" with persistent id "3" gives "cats3". A null tag produces a key starting with
        // "null".
        return getExploreItemParams().tag + getPersistentId();
    }

    @Override
    protected String getTitle() {
        return TagUtils.hashtag(getExploreItemParams().tag);
    }

    @Override
    public void onItemClicked(int position) {
        // The feed and position are stored before the intent is processed, in the same order as
        // `ChannelGridFragment.onItemClicked`.
        menuCacheRepository.setFeedAndPosition(getFeed(), position);

        Intent intent = Navigator.navigateToTagGallery(position, getExploreItemParams());
        navigationControllerProxy.processStartIntent(intent);
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean requestFeed(String cursor,
                                                                                         String cursorFuture,
                                                                                         String reqId,
                                                                                         GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        // Always sends a request and returns true, even for an empty tag. The raw cast drops the
        // generic `K` so the callback fits the search method's parameter.
        GarlaVelRestRequest.Search.searchContentByTag(this, reqId, getExploreItemParams().tag, getPageSize(), cursor, cursorFuture, (GarlaVelRestCallback) callback);
        return true;
    }
}
