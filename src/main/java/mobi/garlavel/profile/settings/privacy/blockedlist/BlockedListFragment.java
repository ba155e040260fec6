/*
 * Feeds the blocked users list into the shared user list fragment. Each page is requested from the
 * users API in pages of 30, with the cursor of the previous page, and an empty result shows the
 * blocked-list empty text. On resume it reads the shared BlockedListChangeHelper flag; if a block
 * or unblock happened elsewhere, it clears the flag and reloads.
 */
package mobi.garlavel.profile.settings.privacy.blockedlist;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import io.reactivex.Observable;
import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.userlists.NewUserListConcreteFragment;

/**
 * The users the session user blocked. A tap opens the user's profile, where they can be unblocked;
 * the list loads again when a block changed meanwhile.
 */
public class BlockedListFragment extends NewUserListConcreteFragment<UserFeed> {

    private static final int PAGE_LIMIT = 30;

    @Inject
    AchievementsSystemCriterion mAchievementsSystemCriterion;
    @Inject
    BlockedListChangeHelper mBlockedListChangeHelper;

    @Nullable
    @Override
    protected Observable<RestResponse<UserFeed>> requestPage(@Nullable String next) {
        // The next cursor is passed through unchanged; the page size is always PAGE_LIMIT.
        return GarlaVelRestRequestRx.Users.INSTANCE.getBlockedUsers(PAGE_LIMIT, next);
    }

    @Nullable
    @Override
    protected AchievementsSystemCriterion getAchievementsSystemCriterion() {
        return mAchievementsSystemCriterion;
    }

    @Nullable
    @Override
    protected String getEmptyListText() {
        return getString(R.string.profile_settings_blocked_list_empty);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading needs the view to exist. When the view is null the flag is not cleared, so the
        // reload still happens on a later resume.
        if (mBlockedListChangeHelper.isBlockedListChanged() && getView() != null) {
            mBlockedListChangeHelper.setBlockedListChanged(false);
            markAndRequestFeed();
        }
    }
}
