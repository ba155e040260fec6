/*
 * Shows a user's featured posts in a grid, loaded page by page for the user id and nick read from
 * the fragment arguments. requestFeed is the loading hook the base grid calls, and it sends
 * nothing while the user id is empty. The arguments are read before super.onViewCreated so the id
 * is set before the base view setup runs. Clicking any item notifies an optional feed listener and
 * then opens the user's featured gallery screen.
 */
package mobi.garlavel.profile.featured;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import mobi.garlavel.fragment.GridFeedFragment;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

import app.navigation.FragmentScreens;
import feeditems.FeedItemListener;
import assertions.Assertions;

public class UserFeaturedGridFragment extends GridFeedFragment {

    private String userNick = "";
    private String userId = "";

    @Override
    public String getFeedKey() {
        return "users.get.featured";
    }

    @Override
    public void onItemClick(int pos) {
        // The adapter position can differ from the item's index in the feed content, so the item
        // is looked up again in the content list. indexOf gives -1 if the item is absent.
        GarlaVel item = getFeedAdapter().getFeedItem(pos).getItem();
        int listPos = getFeed().getContent().items.indexOf(item);
        FeedItemListener clickListener = feedItemListener;
        if (clickListener != null) {
            clickListener.onFeedItemClick(getFeed(), listPos);
        }
        // The user's featured gallery opens on every click, even when no click listener is set.
        feedDataMerger.navigateTo(FragmentScreens.INSTANCE.userFeaturedGalleryScreen(userId, userNick));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean requestFeed(String sinceHash, String untilHash, String uniqId, GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        // Returns false without sending a request while no user id is known. True means the
        // request was handed to the REST layer with the given callback.
        if(TextUtils.isEmpty(userId)) {
            return false;
        }

        // The unchecked cast to K satisfies the callback's fragment type parameter. The page size
        // and the since/until hashes bound which page is fetched.
        GarlaVelRestRequest.Timelines.getUserFeatured((K) UserFeaturedGridFragment.this, uniqId, userId, getPageSize(), sinceHash, untilHash, callback);
        return true;
    }

    @Override
    protected void retryLoad() {
        refreshFeed();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args != null) {
            userNick = args.getString("UserFeaturedGridFragment.USER_NICK", "");
            userId = args.getString("UserFeaturedGridFragment.USER_ID", "");
        }

        // If these assertions do not stop execution, an empty id makes requestFeed refuse every
        // load, so the grid stays empty.
        Assertions.assertFalse("User nick is empty", TextUtils.isEmpty(userNick));
        Assertions.assertFalse("User id is empty", TextUtils.isEmpty(userId));

        super.onViewCreated(view, savedInstanceState);
        setTitle(userNick);

        // Only an empty adapter triggers a reset and a fresh load. Returning to this view with
        // items already held keeps them instead of reloading.
        if(getFeedAdapter().count() == 0) {
            reset();
            refreshFeed();
        }
    }
}
