/*
 * Shows a channel's content as a grid inside explore. Pages are fetched by channel id, or by
 * channel name when there is no id, and cached under a key made from that identifier plus the
 * persistent id. A tap stores the current feed and position in the menu cache, then dispatches an
 * intent to open the channel gallery at that position. A 404 from the server abandons the screen
 * and goes back to the explore menu.
 */
package mobi.garlavel.gallery.explore.channel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindString;

import co.milavia.bricks.note.controller.NoteController;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.ads.BannerAdHost;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.explore.ExploreItemGridFragment;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class ChannelGridFragment extends ExploreItemGridFragment<GarlaVel, ChannelParams, GarlaVelFeed, GarlaVelFeed> implements BannerAdHost {

    public static String TAG = ChannelGridFragment.class.getSimpleName();

    /**
     * Bound from resources by ButterKnife and returned by `getEmptyText` when the grid has nothing
     * to show.
     */
    @BindString(R.string.feed_channel_grid_empty)
    protected String mEmptyString;

    /**
     * Set by `ChannelGridFragment_MembersInjector`. The field is package-private so that injector
     * can assign it directly. It is used only in `onItemClicked`.
     */
    @Inject
    NavigationControllerProxy mNavigationControllerProxy;

    public static ChannelGridFragment newInstance(Bundle args) {
        ChannelGridFragment fragment = new ChannelGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getEmptyText() {
        return mEmptyString;
    }

    @Override
    protected String getCacheKey() {
        // The key uses the id when it is non-empty, otherwise the name, then appends the
        // persistent id. For example, id "abc" and persistent id "7" give "abc7". If the id is
        // empty and the name is null, Java string concatenation produces a key starting with
        // "null".
        return (!TextUtils.isEmpty(getExploreItemParams().id) ? getExploreItemParams().id : getExploreItemParams().name) + getPersistentId();
    }

    @Override
    protected String getTitle() {
        return getExploreItemParams().name;
    }

    @Override
    protected boolean handleError(@Nullable FunCorpRestError error) {
        // A 404 means the channel is missing. The code starts the explore menu, shows a
        // notification and finishes the host activity. It then returns true, so the base class's
        // error handling does not run for this case. Every other error, including a null one, goes
        // to the base.
        if (error != null && error.status == 404) {
            startActivity(Navigator.navigateToMenu(requireContext(), MainMenuItem.EXPLORE));
            NoteController.toasts().showNotification(requireContext(), R.string.error_api_not_found);
            requireActivity().finish();
            return true;
        }
        return super.handleError(error);
    }

    @Override
    public void onItemClicked(int position) {
        // The feed and the tapped position are written to the menu cache before the intent is
        // processed, so they are stored by the time the gallery is started.
        menuCacheRepository.setFeedAndPosition(getFeed(), position);

        Intent intent = Navigator.navigateToChannelGallery(position, getExploreItemParams());
        mNavigationControllerProxy.processStartIntent(intent);
    }

    @Override
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed>> boolean requestFeed(String cursor,
                                                                                         String cursorFuture,
                                                                                         String reqId,
                                                                                         GarlaVelRestCallback<GarlaVelFeed, K> callback) {
        // Uses the same id-before-name rule as `ChannelGalleryFragment.loadFeed`. It returns false
        // when neither is set, so the caller can tell that no request was sent. The raw cast of
        // `callback` drops the generic `K` so it fits the request method's parameter.
        if (!TextUtils.isEmpty(getExploreItemParams().id)) {
            GarlaVelRestRequest.Channels.getChannelById(this, reqId, getExploreItemParams().id, getPageSize(), cursor, cursorFuture, (GarlaVelRestCallback) callback);
            return true;
        } else if (!TextUtils.isEmpty(getExploreItemParams().name)) {
            GarlaVelRestRequest.Channels.getChannelByTag(this, reqId, getExploreItemParams().name, getPageSize(), cursor, cursorFuture, (GarlaVelRestCallback) callback);
            return true;
        } else {
            return false;
        }
    }
}
