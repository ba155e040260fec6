/*
 * Shows the search screen: a list of recent searches over a tabbed pager whose tabs are tags,
 * users and, when enabled, chats. Typing two or more characters hides the recents and passes the
 * query to the pager adapter; shorter input clears the query and shows the recents again.
 * Background loads first run any pending save or clear, then read and filter the recents, and hand
 * them to the adapter on the main thread. The query and selected tab are kept in the saved-state
 * bundle. Tabs are added in onViewStateRestored, after the pager has been created.
 */
package mobi.garlavel.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.extras.utils.ThreadsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.explore.tag.TagParams;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.orm.RecentSearchHelper;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.util.KeyboardHelper;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.view.FragmentTabWidget;

public class SearchFragment extends ToolbarFragment implements SearchAdapterFragment.SearchHandler,
        FragmentTabWidget.FragmentTabStateListener,
        SearchDialogClickInterface {

    @Inject
    NavigationControllerProxy mNavigationControllerProxy;
    @Inject
    OpenChatAnnouncementExploreCriterion mOpenChatAnnouncementExploreCriterion;
    @Inject
    SnackHelper mSnackHelper;
    @Inject
    NewChatCriterion mNewChatCriterion;
    @BindView(R.id.recentSearchList)
    ListView recentSearchList;
    private RecentSearchAdapter recentSearchAdapter;
    private SearchPagerAdapter searchPagerAdapter;
    @BindView(R.id.tabLayout)
    FragmentTabWidget tabLayout;
    private Unbinder unbinder;
    private String query;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private SearchClearRecentDialog clearRecentDialog;
    @Inject
    RecentSearchHelper mRecentSearchHelper;
    private int selectedTab = 0;
    private CompositeDisposable disposables = new CompositeDisposable();

    private void clearRecentSearches() {
        mRecentSearchHelper.clearAll();
    }

    private void saveSearchItem(SearchItem searchItem) {
        mRecentSearchHelper.save(searchItem);
    }

    /**
     * Runs the given task on the same worker thread before reading, so a save or clear done there
     * already shows in the list that is returned.
     */
    private List queryRecentSearches(Runnable onBackgroundTaskDone) throws Exception {
        if (onBackgroundTaskDone != null) {
            onBackgroundTaskDone.run();
        }
        return mRecentSearchHelper.getAll();
    }

    /**
     * Takes a raw List from the worker result; filterChatItems and the adapter treat it as
     * SearchItem elements.
     */
    private void updateRecentList(List list) throws Exception {
        //noinspection unchecked
        recentSearchAdapter.update(filterChatItems(list));
    }

    /**
     * The subscription is kept in disposables so onDestroyView can drop a pending result; the list
     * then reaches the adapter on the main thread.
     */
    private void loadRecentSearches(@Nullable Runnable onBackgroundTaskDone) {
        disposables.add(ThreadsUtils.awaitForResultOnWorkerThread(() -> queryRecentSearches(onBackgroundTaskDone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> updateRecentList(list)));
    }

    /**
     * A tab that shows only its title; both icon hooks do nothing, and the title is set only when
     * the tab layout contains tab_text.
     */
    static class SearchTabItem extends FragmentTabWidget.BaseTabItem {

        @Nullable
        @BindView(R.id.tab_text)
        TextView searchTabText;

        public SearchTabItem(int layoutId, String title) {
            super(layoutId, title);
        }

        @Override
        protected void setTabSelectedIcon(View view, Drawable icon) {
        }

        @Override
        protected void setTabIcon(View view, Drawable icon) {
        }

        @Override
        protected View createTabView(LayoutInflater inflater, ViewGroup parent) {
            View v = super.createTabView(inflater, parent);
            // Binding happens on the view that was just created; before that searchTabText is null
            // and setTabTitle skips it.
            ButterKnife.bind(this, v);
            return v;
        }

        @Override
        protected void setTabTitle(View view, String title) {
            if (searchTabText != null) {
                searchTabText.setText(title);
            }
        }
    }

    private void addTab(@StringRes int title) {
        // Each call adds one tab, so the calling order fixes tab positions.
        SearchTabItem tabItem = new SearchTabItem(R.layout.new_tab, getResources().getString(title));
        tabLayout.addPage(tabItem);
    }

    /**
     * The list is hidden at once; the clear then runs on the worker thread and the reload leaves
     * the adapter empty.
     */
    private void hideRecentAndClear() {
        recentSearchList.setVisibility(View.GONE);
        loadRecentSearches(this::clearRecentSearches);
    }

    // with new chats enabled, chat entries (type 3) are hidden from recent searches
    private List<SearchItem> filterChatItems(List<SearchItem> list) {
        // When enabled, returns a new filtered list; otherwise it returns the same list it was
        // given.
        if (mNewChatCriterion.isNewChatsEnabled()) {
            List<SearchItem> items = new ArrayList<>();
            for (SearchItem item : list) {
                if (item.getType() != 3) {
                    items.add(item);
                }
            }
            return items;
        }
        return list;
    }

    /**
     * Type 2 opens the tag grid through the navigation proxy, and type 1 opens the profile
     * activity when profile data exists. Other types, including 3, do nothing here.
     */
    private void openSearchItem(SearchItem item) {
        if (item.getType() == 2) {
            Intent intent = Navigator.navigateToTagGrid(TagParams.builder().setTag(item.getQuery()).setRefer(1).build());
            mNavigationControllerProxy.processStartIntent(intent);
        } else if (item.getType() == 1) {
            if (item.getProfileData() == null) {
                return;
            }

            Intent intent = Navigator.navigateToProfile(getContext(), item.getProfileData(), "Search", null);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    void showClearRecentDialog() {
        // Kept in a field so onDestroyView can dismiss it, and wired to this fragment so clickYes
        // can clear the list.
        clearRecentDialog = new SearchClearRecentDialog();
        clearRecentDialog.setClicker(this);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        clearRecentDialog.show(ft, "dialog");
    }

    @Override
    public void clickYes() {
        hideRecentAndClear();
    }

    @Override
    protected void onFragmentShown(boolean firstTimeToTrack) {
        super.onFragmentShown(firstTimeToTrack);

        // Loads in the background only the first time the fragment is shown; onCreateView has
        // already filled the adapter.
        if (firstTimeToTrack) {
            loadRecentSearches(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            query = savedInstanceState.getString("state.query");
            selectedTab = savedInstanceState.getInt("state.tab");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The first list is read directly, on the thread that creates the view, before any
        // background load.
        recentSearchAdapter = new RecentSearchAdapter(getActivity(), filterChatItems(mRecentSearchHelper.getAll()), new RecentClickListener());
        recentSearchList.setAdapter(recentSearchAdapter);

        searchPagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), mOpenChatAnnouncementExploreCriterion, mNewChatCriterion);
        viewPager.setAdapter(searchPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // 0 tag, 1 user, 2 channel - index in tabs
            boolean tabSwipeNotSent = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    tabSwipeNotSent = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stored so onSaveInstanceState and tabLayout.setup can restore the same page.
                selectedTab = position;
                if (position == 0) {
                    if (tabSwipeNotSent) {
                        tabSwipeNotSent = false;
                    }
                } else if (position == 1) {
                    if (tabSwipeNotSent) {
                        tabSwipeNotSent = false;
                    }
                }
            }
        });

        // More than 1 means at least one saved item besides the header.
        recentSearchList.setVisibility(recentSearchAdapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (clearRecentDialog != null) {
            // Allows state loss because the dialog may be dismissed after the activity has saved
            // its state.
            clearRecentDialog.dismissAllowingStateLoss();
        }
        // remove adapters to stop catching clicks
        recentSearchAdapter = null;
        recentSearchList.setAdapter(null);
        // Drops pending loads so a late result cannot reach the adapter, which is now null.
        disposables.clear();
        super.onDestroyView();
        // Unbound last, after the views are no longer used above.
        unbinder.unbind();
    }

    public boolean onQueryTextChange(String newText) {
        // Example: "a" clears the pager query with null and shows recents if any exist; "ab" hides
        // them and searches for "ab".
        if (newText.length() < 2) {
            if (recentSearchAdapter.getCount() > 1) {
                recentSearchList.setVisibility(View.VISIBLE);
            } else {
                recentSearchList.setVisibility(View.GONE);
            }
            startQuery(null);
        } else {
            recentSearchList.setVisibility(View.GONE);
            startQuery(newText);
        }
        // always false
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate; the tab index is passed to tabLayout.setup in
        // onViewStateRestored.
        outState.putString("state.query", query);
        outState.putInt("state.tab", selectedTab);
    }

    @Override
    public void onSearchItemClick(SearchItem item) {
        // Saves the item on the worker thread, then reloads so it appears in the recents, while
        // the item opens right away.
        loadRecentSearches(() -> saveSearchItem(item));
        openSearchItem(item);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // setup gets the restored tab first, then the tabs are added. There are 2 tabs, or 3 when
        // the chat-announcement criterion is enabled.
        tabLayout.setup(viewPager, this, selectedTab);
        addTab(R.string.search_tab_tags);
        addTab(R.string.search_tab_users);
        if (mOpenChatAnnouncementExploreCriterion.isOpenChatAnnouncementExploreEnabled()) {
            addTab(R.string.search_tab_chats);
        }
    }

    public void startQuery(String query) {
        this.query = query;
        searchPagerAdapter.setQuery(query);
    }

    @Override
    public void onFragmentTabSelected(int pos) {
    }

    @Override
    public void onFragmentTabUnselected(int pos) {
    }

    /**
     * Handles both the header's clear text and item rows, told apart by view id.
     */
    private class RecentClickListener implements View.OnClickListener {

        private void saveItemInBackground(SearchItem item) {
            updateAndSaveItem(item);
        }

        private void updateAndSaveItem(SearchItem item) {
            // Refreshes the item's time to now and saves it; the recent list is not reloaded here.
            mRecentSearchHelper.updateItem(item, System.currentTimeMillis());
            mRecentSearchHelper.save(item);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clear_text) {
                showClearRecentDialog();
            } else if (v.getId() == R.id.root) {
                SearchItemHolder<SearchItem> holder = (SearchItemHolder<SearchItem>) v.getTag();
                SearchItem item = holder.content;
                // The tag holds the row's holder; a missing item stops the click here.
                if (item == null) {
                    return;
                }
                // The save runs on a worker thread while the item opens at once on the current
                // thread.
                ThreadsUtils.runOnWorkerThread(() -> saveItemInBackground(item));
                openSearchItem(item);
                KeyboardHelper.hideKeyboard(v);
            }
        }
    }
}
