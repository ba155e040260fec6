/*
 * Loads and labels the gallery for one tag. Pages come from tag search using the base class's
 * request id. The `from` string, tracking value and title are all derived from `params.tag`.
 * Unlike the channel gallery, the tracking category is always "tag" whatever the refer value.
 */
package mobi.garlavel.gallery.explore.tag;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.explore.ExploreItemGalleryFragment;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.util.TagUtils;

public class TagGalleryFragment extends ExploreItemGalleryFragment<TagParams> {

    public static String TAG = TagGalleryFragment.class.getSimpleName();

    public static TagGalleryFragment newInstance(@Nullable Bundle params) {
        TagGalleryFragment fragment = new TagGalleryFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void loadFeed(String cursor, String cursorFuture, int pageSize, GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback) {
        // `params.tag` is passed as-is, with no emptiness check before the request.
        GarlaVelRestRequest.Search.searchContentByTag(this, getRequestId(), params.tag, pageSize, cursor, cursorFuture, callback);
    }

    @Override
    public String getFromParam() {
        // Tag "cats" gives "tag:cats".
        return "tag:" + params.tag;
    }

    @Override
    public String getTrackingCategory() {
        return "tag";
    }

    @Override
    public String getTrackingValue() {
        return params.tag;
    }

    @Override
    protected String getTitle() {
        // Formats the title with `TagUtils.hashtag`, the same way `TagGridFragment.getTitle` does.
        return TagUtils.hashtag(params.tag);
    }
}
