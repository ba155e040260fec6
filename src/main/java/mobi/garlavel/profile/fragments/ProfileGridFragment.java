/*
 * Loads one user's posts from the user timeline, with the sort value "new", and shows them as a
 * staggered grid through the paging inherited from AbstractContentFragment. The user comes from
 * the ARG_USER_ID argument when it is set, and otherwise from the enclosing profile; the same
 * choice names the feed key and the request. An empty feed shows a stub whose text depends on
 * whether the profile is the session user's own. A tap opens a scheduled post in its editor and
 * any other post in the single-post gallery.
 */
package mobi.garlavel.profile.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.navigation.FragmentScreens;
import dagger.Lazy;
import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.profile.schedule.ScheduleContentIntentFactory;
import mobi.garlavel.profile.utils.UserBanUtils;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * The posts of a user in a grid: a page of the profile screen, or a screen of its own opened with
 * {@link FragmentScreens#ARG_USER_ID} and {@link FragmentScreens#ARG_USER_NICK}. A tap opens the
 * tapped post in the single-post gallery, or a scheduled post in its editor.
 */
public class ProfileGridFragment extends ProfileFeedGridFragment<GarlaVel, GarlaVelFeed> {

    /**
     * Sort value sent with every timeline request.
     */
    private static final String SORT_NEW = "new";

    @Inject
    FeedCacheOrmRepository mRepository;
    @Inject
    MenuCacheRepository mMenuCacheRepository;
    @Inject
    NavigationControllerProxy mNavigationControllerProxy;
    @Inject
    GarlaVelContentFilter mGarlaVelContentFilter;
    @Inject
    Lazy<ScheduleContentIntentFactory> mScheduleContentSettingsIntentFactory;
    @Inject
    RecommendedFeedCriterion mRecommendedFeedCriterion;

    /**
     * Set only from the arguments; when it is empty, the profile's id is used instead.
     */
    @Nullable
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString(FragmentScreens.ARG_USER_ID);
        }
    }

    @Nullable
    private String getUserId() {
        // An empty argument counts as absent, so "" falls through to the profile; with neither,
        // null is returned.
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        User profile = getProfile();
        return profile == null ? null : profile.id;
    }

    @Override
    public String getFeedKey() {
        // The key includes the user, so each user's feed gets its own key; with no user yet, the
        // key ends in "null" and is shared by every such page.
        return "ProfileGridFragment." + getUserId();
    }

    @Nullable
    @Override
    protected AbstractFeedAdapter<GarlaVel, GarlaVelFeed> createFeedAdapter() {
        return new ExploreItemFeedAdapter<>(this, R.layout.content_staggeredgrid_item, this);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, FeedHolder<GarlaVel>>> boolean requestFeed(
            @Nullable String olderThan, @Nullable String newerThanId, String tag, GarlaVelRestCallback<FeedHolder<GarlaVel>, K> callback) {
        String uid = getUserId();
        // Without a user there is nothing to ask for: false tells the caller no request was sent.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        // The callback is cast to the raw type so the typed callback fits the request; the
        // caller's olderThan and newerThanId cursors are passed on unchanged.
        GarlaVelRestRequest.Timelines.getUser(this, tag, uid, SORT_NEW, olderThan, newerThanId, null,
                (GarlaVelRestCallback) callback);
        return true;
    }

    @Override
    protected void onEmptyFeed() {
        showStubMessage(getString(isMyProfile() ? R.string.profile_grid_own_empty : R.string.profile_grid_empty));
    }

    @Override
    public void onItemClick(int position) {
        // A tap that arrives while detached or before any feed is loaded is ignored.
        if (getContext() == null || getFeed() == null) {
            return;
        }
        // The position indexes the loaded feed list directly.
        GarlaVel content = getFeed().getList().get(position);
        if (GarlaVelUtils.isContentDelayed(content)) {
            // A scheduled post opens in its editor, which also learns until when the user may not post.
            User profile = getProfile();
            // Without a loaded profile, the editor gets null for the ban time.
            startActivity(mScheduleContentSettingsIntentFactory.get().create(content, profile == null ? null : UserBanUtils.getContentCreationBanTime(profile)));
            return;
        }
        // The gallery opens on the tapped post's id, at index 0.
        startActivity(Navigator.navigateToMonoGallery(requireContext(), new MonoGalleryIntentInfo(content.id, 0)));
    }
}
