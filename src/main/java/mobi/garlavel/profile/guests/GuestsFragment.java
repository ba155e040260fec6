/*
 * Shows the guests of a profile as a linear list, loaded from the server 30 at a time. When the
 * view is created and the adapter is still empty, the list cached for the user id is put in first,
 * so it shows before any request is made. requestFeed sends the page requests. After each refresh,
 * the loaded feed is stored under the user id, and the first guest in the list is written on an io
 * thread as the last seen guest. A tap opens the profile of the guest at that position.
 */
package mobi.garlavel.profile.guests;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import feed.FeedHolder;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.data.cache.orm.ProfileGuestsOrmRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.guests.lastguest.LastGuestData;
import mobi.garlavel.profile.guests.lastguest.LastGuestRepository;
import mobi.garlavel.rest.content.Guest;
import mobi.garlavel.rest.content.GuestFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

/**
 * The guests of the session user's profile, newest visit first: a page of the own profile screen.
 * The loaded list is cached per user, and the newest guest is stored as seen, so the guests
 * indicator goes off. A tap opens the guest's profile.
 */
public class GuestsFragment extends ProfileFeedGridFragment<Guest, GuestFeed> {

    /**
     * Page size sent with every guests request, for the first page and for older pages alike.
     */
    private static final int PAGE_LIMIT = 30;

    @Inject
    AchievementsSystemCriterion achievementsSystemCriterion;
    @Inject
    InnerEventsTracker innerEventsTracker;
    @Inject
    LastGuestRepository lastGuestRepository;
    @Inject
    ProfileGuestsOrmRepository repository;
    @Inject
    ResourceStorage resourceStorage;

    /**
     * Id of the profile the parent fragment shows. It is null while there is no profile, and then
     * nothing is loaded or cached.
     */
    @Nullable
    private String getUserId() {
        User profile = getProfile();
        return profile == null ? null : profile.id;
    }

    @Override
    public String getFeedKey() {
        // One feed key per user, e.g. id "42" gives "GuestsFragment.42". With no profile, string
        // concatenation makes it end in "null".
        return "GuestsFragment." + getUserId();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    @Override
    protected AbstractFeedAdapter<Guest, GuestFeed> createFeedAdapter() {
        // The raw cast bridges GuestAdapter's declared type to the adapter type the base class
        // expects.
        return (AbstractFeedAdapter) new GuestAdapter(this, R.layout.profile_guest_item, this, resourceStorage, achievementsSystemCriterion);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String uid = getUserId();
        AbstractFeedAdapter<Guest, GuestFeed> adapter = getFeedAdapter();
        // The cache is read only when a user id exists and the adapter shows nothing yet, so a
        // view created again keeps the feed the adapter already holds.
        if (!TextUtils.isEmpty(uid) && adapter != null && (adapter.getFeed() == null || adapter.getFeed().isEmpty())) {
            GuestFeed cached = repository.fetch(uid);
            // A missing or empty cache leaves the adapter as it is.
            if (cached != null && !cached.isEmpty()) {
                adapter.update(cached);
            }
        }
        // The adapter is filled before the base class sets up the view.
        super.onViewCreated(view, savedInstanceState);
        innerEventsTracker.trackMyProfileGuestsViewed();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected <K extends AbstractContentFragment<Guest, GuestFeed, FeedHolder<Guest>>> boolean requestFeed(
            @Nullable String olderThan, @Nullable String newerThanId, String tag, GarlaVelRestCallback<FeedHolder<Guest>, K> callback) {
        String uid = getUserId();
        // Without a user id no request is sent, and false tells the caller that nothing was asked
        // for.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        // The paging bounds pass through unchanged. The raw cast fits the callback to the
        // request's signature.
        GarlaVelRestRequest.Users.getProfileGuests(this, tag, uid, PAGE_LIMIT, olderThan, newerThanId, (GarlaVelRestCallback) callback);
        return true;
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        GuestFeed feed = getFeed();
        String uid = getUserId();
        // Nothing is stored when no feed is loaded or no user id is known.
        if (feed == null || TextUtils.isEmpty(uid)) {
            return;
        }
        // The cache for this user is written with the feed as it stands after the refresh.
        repository.save(feed, uid);
        List<Guest> guests = feed.getList();
        if (!guests.isEmpty()) {
            // The first guest of the list is the one stored as last seen, with its uid and visit
            // time.
            Guest last = guests.get(0);
            LastGuestData lastGuest = new LastGuestData(last.getUid(), last.visit_timestamp);
            // The database write runs on an io thread, and nothing here waits for it to finish.
            Completable.fromAction(() -> lastGuestRepository.save(lastGuest))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    @Override
    protected void onEmptyFeed() {
        showStubMessage(resourceStorage.feedEmptyString);
    }

    @Override
    public void onItemClick(int position) {
        AbstractFeedAdapter<Guest, GuestFeed> adapter = getFeedAdapter();
        // A missing adapter or a detached fragment ends the tap, since requireContext throws when
        // there is no context.
        if (adapter == null || getContext() == null) {
            return;
        }
        Guest guest = adapter.getFeedItem(position).getItem();
        // A guest without a uid opens nothing.
        if (guest != null && !TextUtils.isEmpty(guest.getUid())) {
            mNavigationControllerProxy.openProfile(requireContext(), guest.getUid());
        }
    }
}
