/*
 * Lists the followers of one user, 30 per page, as a NewUserListConcreteFragment subclass.
 * onCreate keeps the user id from the arguments, and the request, the cache key and the list owner
 * all come from it. Row type 2 is passed to the adapter. The rename criterion picks which of two
 * empty-list texts is shown.
 */
package mobi.garlavel.userlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.navigation.FragmentScreens;
import io.reactivex.Observable;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SubscriptionsUserFeedCacheRepository;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * The subscribers (followers) of the user given by {@link FragmentScreens#ARG_USER_ID}.
 */
public class NewSubscribersUserListFragment extends NewUserListConcreteFragment<UserFeed> {

    private static final int PAGE_LIMIT = 30;
    /**
     * The subscriptions list uses the same repository type, so the prefix keeps one user's two
     * feeds apart. For example, user 7 gives subscribers:7 here and subscriptions:7 there.
     */
    private static final String CACHE_KEY_PREFIX = "subscribers:";

    @Inject
    AchievementsSystemCriterion mAchievementsSystemCriterion;
    @Inject
    RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion;
    @Inject
    SubscriptionsUserFeedCacheRepository mRepository;

    String noSubscribersString;
    String noFollowersString;

    @Nullable
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing argument leaves userId null. That turns caching off and leaves the list with
        // no owner.
        userId = args != null ? args.getString(FragmentScreens.ARG_USER_ID) : null;
    }

    @Nullable
    @Override
    protected Observable<RestResponse<UserFeed>> requestPage(@Nullable String next) {
        return GarlaVelRestRequestRx.Users.INSTANCE.getSubscribers(userId, PAGE_LIMIT, next);
    }

    @Override
    protected int getViewHolderType() {
        return 2;
    }

    @Nullable
    @Override
    protected String getListOwnerId() {
        // The base class reads this once, when it builds the adapter.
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
        // Follow wording picks noFollowersString, otherwise noSubscribersString. Either may be
        // null, and the empty view then shows no text.
        return isFollowWording() ? noFollowersString : noSubscribersString;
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
}
