/*
 * Lists the session user's activity events in pages of 30, drawn by MyActivityAdapter. On view
 * creation, an empty adapter is filled from the news cached for the session uid. When that
 * happens, a refresh is started after the base setup. Requests need a valid session, and after
 * each refresh the feed is saved to the cache asynchronously. Taps are mapped back to the News at
 * the adapter position: avatar and nick open the event user's profile, while content and whole-row
 * taps open the post in the mono gallery with the event's comment and reply ids.
 */
package mobi.garlavel.profile.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.achievements.activities.AchievementsActivitiesViewHoldersFactory;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.comments.resources.ThumbResourceHelper;
import mobi.garlavel.data.cache.orm.NewsFeedOrmRepository;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.SnackHelper;

/**
 * The session user's activity (smiles, republications, subscriptions, comments, bans...): a page of
 * the own profile screen. The loaded feed is cached for the user. A tap on a user's avatar or nick
 * opens their profile, a tap on a post opens it (at the comment, for comment events).
 */
public class MyActivityFragment extends ProfileFeedGridFragment<News, NewsFeed> implements MyActivityOnItemClickListener {

    /**
     * Events per request, for the first page and for older pages alike.
     */
    private static final int PAGE_LIMIT = 30;

    @Inject
    MyActivityResourceHelper mMyActivityResourceHelper;
    @Inject
    BanPopupController mBanPopupController;
    @Inject
    BaseThumbBinder mThumbBinder;
    @Inject
    ThumbResourceHelper mThumbResourceHelper;
    @Inject
    RegionManager mRegionManager;
    @Inject
    RootNavigationController mRootNavigationController;
    @Inject
    NewsFeedOrmRepository mNewsFeedOrmRepository;
    @Inject
    SnackHelper mSnackHelper;
    @Inject
    AchievementsSystemCriterion mAchievementsSystemCriterion;
    @Inject
    AchievementsActivitiesViewHoldersFactory mAchievementsActivitiesViewHoldersFactory;

    /**
     * The uid of the current auth session rather than of a shown profile. It keys both the feed
     * and the cache.
     */
    @Nullable
    private String getUserId() {
        return AuthSessionManager.getSession().getUid();
    }

    @Override
    public String getFeedKey() {
        // E.g. session uid "7" gives "MyActivityFragment.7". With no uid it ends in "null".
        return "MyActivityFragment." + getUserId();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Nullable
    @Override
    protected AbstractFeedAdapter<News, NewsFeed> createFeedAdapter() {
        // The helper is bound each time an adapter is created, before it is handed to the adapter.
        mMyActivityResourceHelper.bind();
        // The current region is read once here, so a change of region reaches the rows only
        // through a new adapter.
        return new MyActivityAdapter(this, R.layout.my_activity_users_activity_item, mThumbBinder, this,
                mMyActivityResourceHelper, mAchievementsActivitiesViewHoldersFactory, mRegionManager.getCurrentRegion());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String uid = getUserId();
        AbstractFeedAdapter<News, NewsFeed> adapter = getFeedAdapter();
        // Records whether the cache filled the adapter; only then is the extra refresh below
        // started.
        boolean fromCache = false;
        if (!TextUtils.isEmpty(uid) && adapter != null && (adapter.getFeed() == null || adapter.getFeed().isEmpty())) {
            ResourceResult<NewsFeed> cached = mNewsFeedOrmRepository.fetch(uid);
            // A result without data, or with an empty feed, leaves the adapter untouched.
            if (cached.hasData() && !cached.getResult().isEmpty()) {
                adapter.update(cached.getResult());
                fromCache = true;
            }
        }
        super.onViewCreated(view, savedInstanceState);
        if (fromCache) {
            // The cached news shows at once; the first page is asked for again for the news since.
            refreshFeed();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected <K extends AbstractContentFragment<News, NewsFeed, FeedHolder<News>>> boolean requestFeed(
            @Nullable String olderThan, @Nullable String newerThanId, String tag, GarlaVelRestCallback<FeedHolder<News>, K> callback) {
        // Without a valid session no request is sent and false is returned. The request itself is
        // given no uid.
        if (!AuthSessionManager.getSession().isValid()) {
            return false;
        }
        GarlaVelRestRequest.Users.getMyNews(this, tag, PAGE_LIMIT, olderThan, newerThanId, (GarlaVelRestCallback) callback);
        return true;
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        NewsFeed feed = getFeed();
        String uid = getUserId();
        if (feed != null && !TextUtils.isEmpty(uid)) {
            // Saved asynchronously, so this callback does not wait for the database write.
            mNewsFeedOrmRepository.saveAsync(feed, uid);
        }
    }

    @Override
    protected void onEmptyFeed() {
        showStubMessage(getString(R.string.profile_my_activity_empty));
    }

    @Nullable
    private News getNews(int position) {
        AbstractFeedAdapter<News, NewsFeed> adapter = getFeedAdapter();
        // Returns null for a position outside the adapter, for rows that are not FeedAdapterItem,
        // and for items that are not News. This is why every click handler checks the result for
        // null.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        AdapterItem item = adapter.getItem(position);
        if (!(item instanceof FeedAdapterItem)) {
            return null;
        }
        Object news = ((FeedAdapterItem<?>) item).getItem();
        return news instanceof News ? (News) news : null;
    }

    private void openUser(int position) {
        News news = getNews(position);
        User user = news == null ? null : news.user;
        // Events without a user, or with a user that has no id, open nothing.
        if (user != null && !TextUtils.isEmpty(user.id) && getContext() != null) {
            mNavigationControllerProxy.openProfile(requireContext(), user.id);
        }
    }

    @Override
    public void onAvatarClicked(int position) {
        openUser(position);
    }

    @Override
    public void onNickClicked(int position) {
        openUser(position);
    }

    @Override
    public void onContentClicked(int position) {
        News news = getNews(position);
        if (news == null || getContext() == null) {
            return;
        }
        // For a mention_content event the post opened is the mentioned one; for every other type
        // it is the event's content.
        GarlaVel content = TextUtils.equals(news.type, "mention_content") ? news.mention_content : news.content;
        if (content == null || TextUtils.isEmpty(content.id)) {
            return;
        }
        // Comment and reply ids are passed as null when the event carries none.
        String commentId = news.comment != null ? news.comment.id : null;
        String replyId = news.reply != null ? news.reply.id : null;
        startActivity(Navigator.navigateToMonoGallery(requireContext(), new MonoGalleryIntentInfo(content.id, commentId, replyId)));
    }

    @Override
    public void onItemClick(int position) {
        // A tap anywhere on the row acts the same as a tap on the content.
        onContentClicked(position);
    }
}
