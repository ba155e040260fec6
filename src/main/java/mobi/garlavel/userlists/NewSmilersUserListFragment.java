/*
 * Lists the users who smiled at one post, 30 per page, on top of NewUserListConcreteFragment,
 * which runs loading, paging and display through the hooks overridden here. onCreate reads the
 * post from the arguments and keeps only its id. requestPage, getCachedFeed and saveFeed all use
 * that id, so it must be set before the base class builds the view. The row type and list owner
 * stay at the base defaults.
 */
package mobi.garlavel.userlists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.navigation.FragmentScreens;
import io.reactivex.Observable;
import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SmilersFeedCacheRepository;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * The users who smiled at the post given by {@link FragmentScreens#ARG_CONTENT}.
 */
public class NewSmilersUserListFragment extends NewUserListConcreteFragment<UserFeed> {

    /**
     * Page size sent with every request, for the first page and for each later one.
     */
    private static final int PAGE_LIMIT = 30;
    /**
     * A post's cache key is this prefix plus its id; for example, post id 42 gives the key
     * smilers:42.
     */
    private static final String CACHE_KEY_PREFIX = "smilers:";

    @Inject
    AchievementsSystemCriterion mAchievementsSystemCriterion;
    @Inject
    RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion;
    @Inject
    SmilersFeedCacheRepository mRepository;

    @Nullable
    private String contentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        GarlaVel content = args != null ? args.getParcelable(FragmentScreens.ARG_CONTENT) : null;
        // With no arguments or no post, contentId stays null. The cache is then neither read nor
        // written, and requestPage still passes null on.
        contentId = content != null ? content.id : null;
    }

    @Nullable
    @Override
    protected Observable<RestResponse<UserFeed>> requestPage(@Nullable String next) {
        return GarlaVelRestRequestRx.Users.INSTANCE.getSmilers(contentId, PAGE_LIMIT, next);
    }

    @Nullable
    @Override
    protected AchievementsSystemCriterion getAchievementsSystemCriterion() {
        return mAchievementsSystemCriterion;
    }

    @Override
    protected boolean isFollowWording() {
        // False when the criterion was not injected.
        return mRenameSubscribeToFollowCriterion != null && mRenameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled();
    }

    @Nullable
    @Override
    protected String getEmptyListText() {
        return getString(R.string.users_list_smilers_empty);
    }

    @Nullable
    @Override
    protected UserFeed getCachedFeed() {
        return contentId == null ? null : mRepository.fetch(CACHE_KEY_PREFIX + contentId);
    }

    @Override
    protected void saveFeed(@NonNull UserFeed feed) {
        if (contentId != null) {
            mRepository.save(feed, CACHE_KEY_PREFIX + contentId);
        }
    }
}
