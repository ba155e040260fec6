/*
 * Base screen for the paged user lists: subclasses override hooks such as requestPage,
 * getCachedFeed, saveFeed and getEmptyListText, and this class runs the flow. onViewCreated binds
 * the views and builds the adapter. It then shows a feed already in memory or in the cache, or
 * starts a request. requestFeed and requestNextPage both end in load, whose result reaches onPage
 * on the main thread. The first page replaces feed, later pages are merged into it, and after each
 * change the whole feed goes to saveFeed. feed outlives the view, so a rebuilt view shows it
 * without a new request.
 */
package mobi.garlavel.userlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.app.ab.commoncriterions.StateRestorationCriterion;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * A screen listing users page by page. A subclass names the request of a page ({@link #requestPage}),
 * the row type and the text shown when the list is empty; this class loads the first page when the
 * view is made, the next one when the list is scrolled to its end, and opens the profile of a tapped
 * user.
 */
public class NewUserListConcreteFragment<F extends UserFeed> extends CommonFeedAdapterComponent
        implements NewUserListClickerInterface, RecyclerOnItemClickListener {

    /** Lazy, as ActivityModule's: a list shown outside the MenuActivity (the blocked users') never builds one. */
    @Inject
    Lazy<MenuController> menuController;
    @Inject
    NavigationControllerProxy mNavigationControllerProxy;
    @Inject
    RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion;
    @Inject
    StateRestorationCriterion mStateRestorationCriterion;

    /**
     * Filled by the ButterKnife binding in onViewCreated and set back to null on unbind.
     */
    @Nullable
    protected RecyclerView usersList;
    @Nullable
    protected TextView emptyTextView;

    /**
     * Exists only between onViewCreated and onDestroyView.
     */
    @Nullable
    private NewUserListAdapter<F> adapter;
    @Nullable
    private Unbinder unbinder;
    /**
     * At most one page request runs at a time, because load disposes the previous one before
     * subscribing.
     */
    @Nullable
    private Disposable pageDisposable;
    /**
     * All pages loaded so far. onDestroyView does not clear it.
     */
    @Nullable
    private F feed;
    /**
     * True from the start of a next-page request until its result or error arrives, so scrolling
     * cannot start a second one.
     */
    private boolean pageLoading;

    /**
     * The request of one page of users after the paging key {@code next} (null for the first page);
     * null when this list has nothing to ask for.
     */
    @Nullable
    protected Observable<RestResponse<F>> requestPage(@Nullable String next) {
        // With this default, requestFeed shows the empty state at once.
        return null;
    }

    /**
     * The row type of the list (see {@link UserListHolderFactory}).
     */
    protected int getViewHolderType() {
        return 0;
    }

    /**
     * The id of the user whose list this is; empty when it is no user's own list.
     */
    @Nullable
    protected String getListOwnerId() {
        return null;
    }

    /**
     * Shown by showEmpty; null leaves the empty view with no text.
     */
    @Nullable
    protected String getEmptyListText() {
        return null;
    }

    /**
     * The text of the row after the last user of a fully loaded list; null for none.
     */
    @Nullable
    protected String getEndListText() {
        return null;
    }

    /**
     * Read only in onViewCreated, and only when no feed is in memory.
     */
    @Nullable
    protected F getCachedFeed() {
        return null;
    }

    /**
     * Called with the whole feed after the first page and after each merged page.
     */
    protected void saveFeed(@NonNull F feed) {
    }

    protected boolean isRatingVisible() {
        return false;
    }

    protected boolean isFollowWording() {
        return mRenameSubscribeToFollowCriterion != null && mRenameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled();
    }

    @Nullable
    protected NewUserListAdapter<F> getUserListAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_user_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // usersList is a required binding, so it is not null here.
        usersList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The row type, owner id, criterion and rating flag are read once here. If a hook would
        // answer differently later, that is only seen when the view is built again.
        adapter = new NewUserListAdapter<>(this, R.layout.new_user_list_item, this, getViewHolderType(), this,
                getListOwnerId(), getAchievementsSystemCriterion(), isRatingVisible());
        usersList.setAdapter(adapter);
        usersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page when the last item is in view and a page is known to follow;
                // for example, with 30 rows, last visible position 29 ≥ 29 triggers it. The two
                // request flags stop a scroll during a load from asking twice.
                if (layoutManager != null && feed != null && feed.hasNext() && !isFeedRequested() && !pageLoading
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    requestNextPage();
                }
            }
        });

        // The in-memory feed wins over the cache. An empty feed counts as nothing and leads to a
        // request.
        F restored = feed != null ? feed : getCachedFeed();
        if (restored != null && !restored.isEmpty()) {
            showFeed(restored);
        } else {
            markAndRequestFeed();
        }
    }

    @Nullable
    protected mobi.garlavel.achievements.criterions.AchievementsSystemCriterion getAchievementsSystemCriterion() {
        return null;
    }

    @Override
    protected void requestFeed() {
        Observable<RestResponse<F>> request = requestPage(null);
        // With no request to make, the requested mark is cleared and the empty state is shown,
        // with no progress.
        if (request == null) {
            clearFeedRequested();
            showEmpty();
            return;
        }
        showProgress();
        load(request, true);
    }

    private void requestNextPage() {
        if (feed == null) {
            return;
        }
        // The paging key is read from feed at the time of the scroll.
        Observable<RestResponse<F>> request = requestPage(feed.getPaging().getNext());
        // A null request leaves pageLoading false, so the next scroll tries again.
        if (request != null) {
            pageLoading = true;
            load(request, false);
        }
    }

    private void load(Observable<RestResponse<F>> request, boolean first) {
        // This also cancels a running next-page load when a first page is requested, so its late
        // result cannot be merged into the new feed.
        disposePage();
        pageDisposable = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(response.getData(), first), this::onPageError);
    }

    private void onPage(@Nullable F page, boolean first) {
        // Both flags are cleared, whichever request this answers.
        clearFeedRequested();
        pageLoading = false;
        markUpdated();
        // An empty first response shows the empty state. An empty next page leaves the list as it
        // is, and since feed still has a next page, scrolling asks again.
        if (page == null) {
            if (first) {
                showEmpty();
            }
            return;
        }
        // A next page that arrives while there is no feed is shown as if it were the first.
        if (first || feed == null) {
            showFeed(page);
        } else {
            feed.updateNext(page);
            if (adapter != null) {
                // The end row is taken off before the new rows are appended and put back
                // afterwards, so it stays below the last user.
                adapter.removeEndText();
                adapter.updateNext(page);
                addEndTextIfLast();
            }
            saveFeed(feed);
        }
    }

    private void showFeed(@NonNull F page) {
        feed = page;
        if (adapter != null) {
            adapter.update(page);
            addEndTextIfLast();
        }
        // Saved even when empty. Restored feeds also pass through here, so a cached feed is
        // written back unchanged.
        saveFeed(page);
        if (page.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void addEndTextIfLast() {
        String endText = getEndListText();
        // Only a non-empty feed with no further page gets the end row.
        if (adapter != null && feed != null && endText != null && !feed.hasNext() && !feed.isEmpty()) {
            adapter.addEndText(endText);
        }
    }

    @Override
    protected void showEmpty() {
        resetLoading();
        // emptyTextView is an optional binding and can be null.
        if (emptyTextView != null) {
            emptyTextView.setText(getEmptyListText());
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    private void onPageError(Throwable throwable) {
        clearFeedRequested();
        pageLoading = false;
        // A failed first page with nothing loaded shows the empty state. With a feed loaded the
        // list stays, and a failed next page can be retried by scrolling.
        if (feed == null) {
            showEmpty();
        }
    }

    private void disposePage() {
        if (pageDisposable != null) {
            pageDisposable.dispose();
            pageDisposable = null;
        }
    }

    @Override
    protected void setListVisibility(int visibility) {
        if (usersList != null) {
            usersList.setVisibility(visibility);
        }
        // The empty text is hidden only when the list is shown; other visibilities leave it as it
        // is.
        if (emptyTextView != null && visibility == View.VISIBLE) {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        // Rows of type 5 and positions outside the adapter open nothing.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()
                || adapter.getItemViewType(position) == 5) {
            return;
        }
        User user = adapter.getFeedItem(position).getItem();
        // A row with no user opens nothing.
        if (user != null) {
            mNavigationControllerProxy.openProfile(view.getContext(), user.id);
        }
    }

    @Override
    public void subscribe(User user, int position) {
    }

    @Override
    public void unsubscribe(User user, int position) {
    }

    @Override
    public void auth(String userId) {
        // userId is not used; the auth screen is opened with null.
        startActivity(Navigator.navigateToAuth(requireContext(), null));
    }

    @Override
    public void onDestroyView() {
        // Disposing first keeps a late result from reaching a view that is being torn down.
        // pageLoading is reset because its result will never come. feed is kept for the next view.
        disposePage();
        pageLoading = false;
        if (usersList != null) {
            // The adapter is detached from the RecyclerView before the field is dropped.
            usersList.setAdapter(null);
        }
        adapter = null;
        super.onDestroyView();
        // unbinder is set to null so a second call does not unbind again, because the binding
        // throws when it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
