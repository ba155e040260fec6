/*
 * Lists the users one user follows, 30 per page, on the NewUserListConcreteFragment base. The user
 * id from the arguments drives the request, the cache key and the list owner, and row type 1 goes
 * to the adapter. Unlike the base class, this list acts on the row buttons. Subscribe and
 * unsubscribe both go through changeSubscription, which flips the user's flag and redraws the row
 * before the network call. After the call, it either marks the profile for refresh through
 * ProfileUpdateHelper or flips the flag back.
 */
package mobi.garlavel.userlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.navigation.FragmentScreens;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SubscriptionsUserFeedCacheRepository;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * The users followed (subscribed to) by the user given by {@link FragmentScreens#ARG_USER_ID}.
 */
public class NewSubscriptionsUserListFragment extends NewUserListConcreteFragment<UserFeed> {

    private static final int PAGE_LIMIT = 30;
    /**
     * Sent as the source with each subscribe request; unsubscribe sends none.
     */
    private static final String SUBSCRIBE_SOURCE = "subscriptions";
    /**
     * The followers list uses the same repository type, so this prefix keeps the two lists' keys
     * apart.
     */
    private static final String CACHE_KEY_PREFIX = "subscriptions:";

    @Inject
    AchievementsSystemCriterion mAchievementsSystemCriterion;
    @Inject
    RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion;
    @Inject
    SubscriptionsUserFeedCacheRepository mRepository;
    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;
    @Inject
    AuthSessionManager mAuthSessionManager;

    String noSubscriptionsString;
    String noFollowingString;

    @Nullable
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing argument leaves userId null, which turns caching off.
        userId = args != null ? args.getString(FragmentScreens.ARG_USER_ID) : null;
    }

    @Nullable
    @Override
    protected Observable<RestResponse<UserFeed>> requestPage(@Nullable String next) {
        return GarlaVelRestRequestRx.Users.INSTANCE.getSubscriptions(userId, PAGE_LIMIT, next);
    }

    @Override
    protected int getViewHolderType() {
        return 1;
    }

    @Nullable
    @Override
    protected String getListOwnerId() {
        return userId;
    }

    @Nullable
    @Override
    protected AchievementsSystemCriterion getAchievementsSystemCriterion() {
        return mAchievementsSystemCriterion;
    }

    @Override
    protected boolean isFollowWording() {
        return mRenameSubscribeToFollowCriterion != null && mRenameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled();
    }

    @Nullable
    @Override
    protected String getEmptyListText() {
        return isFollowWording() ? noFollowingString : noSubscriptionsString;
    }

    @Nullable
    @Override
    protected UserFeed getCachedFeed() {
        return userId == null ? null : mRepository.fetch(CACHE_KEY_PREFIX + userId);
    }

    @Override
    protected void saveFeed(@NonNull UserFeed feed) {
        if (userId != null) {
            mRepository.save(feed, CACHE_KEY_PREFIX + userId);
        }
    }

    /**
     * The session user's own list only (the row asks for nothing else): the row shows the new state
     * at once and goes back to the old one when the request fails.
     */
    @Override
    public void subscribe(User user, int position) {
        changeSubscription(user, position, true);
    }

    @Override
    public void unsubscribe(User user, int position) {
        changeSubscription(user, position, false);
    }

    /**
     * The flag is set before the request so the tap shows at once. Position is the row index the
     * caller passes and is only used for redrawing.
     */
    private void changeSubscription(User user, int position, boolean subscribe) {
        setSubscribed(user, position, subscribe);
        Observable<RestResponse<Void>> request = subscribe
                ? GarlaVelRestRequestRx.Users.INSTANCE.subscribeUserRx(user.id, SUBSCRIBE_SOURCE)
                : GarlaVelRestRequestRx.Users.INSTANCE.unsubscribeUserRx(user.id);
        // The network call runs on the io scheduler and the result arrives on the main thread,
        // because both callbacks touch the adapter or the helper.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both flags are raised only on success. A failure leaves them as they were.
                    mProfileUpdateHelper.setUpdateNeeded(true);
                    mProfileUpdateHelper.setNeedToUpdateSubscribeButtonState(true);
                }, throwable -> setSubscribed(user, position, !subscribe));
    }

    /**
     * Also used to undo: on failure it is called with the opposite value.
     */
    private void setSubscribed(User user, int position, boolean subscribed) {
        user.is_in_subscriptions = subscribed;
        NewUserListAdapter<UserFeed> adapter = getUserListAdapter();
        // The callback may arrive after the view is gone, when the adapter is null, or after the
        // list changed length. In those cases only the model flag changes and no row is redrawn;
        // for example, position 30 in a 30-row list is skipped.
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }
}
