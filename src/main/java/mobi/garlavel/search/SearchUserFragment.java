/*
 * Shows user search results through a UserListAdapter and keeps the last response and the list's
 * scroll position across view recreation. saveCachedData stores the current response in
 * SearchUsersRepository under the query text and stores the layout manager's state in the view
 * model, and loadCachedData reads both back for the current query. viewModel is taken from the
 * injected Lazy in onCreate, so both cache methods need onCreate to have run first. A click on a
 * user row becomes a SearchItem that is handed to the search handler.
 */
package mobi.garlavel.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;

import co.milavia.bricks.Assert;

import dagger.Lazy;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.data.cache.orm.SearchUsersRepository;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.search.data.SearchRepository;
import mobi.garlavel.search.data.SearchViewModel;
import mobi.garlavel.userlists.UserListAdapter;

public class SearchUserFragment extends SearchAdapterFragment<User, SearchUsersResponse> implements View.OnClickListener {
    public static final String TAG = "SEARCH_USER";
    @Inject
    SearchUsersRepository mRepository;
    @Inject
    AchievementsSystemCriterion mAchievementsSystemCriterion;
    @Inject
    RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion;
    @Inject
    SearchRepository<SearchUsersResponse> repo;
    @Inject
    Lazy<SearchViewModel> searchUserViewModel;
    @BindString(R.string.search_users_not_found)
    String usersNotFoundString;
    private SearchViewModel viewModel;

    @Override
    protected void loadCachedData() {
        // With no query there is no cache key, so nothing is restored. For the query "anna" the
        // lookup key is "anna", the same key saveCachedData wrote under.
        if (getQuery() != null) {
            SearchUsersResponse response = mRepository.fetch(String.valueOf(getQuery()));
            if (response != null) {
                getAdapter().updateData(response);
                // The scroll state is restored only after the adapter holds data, so the layout
                // manager has items to position against. Any exception is passed to Assert.fail.
                Parcelable recyclerViewState = viewModel.getSavedRecyclerState();
                if (recyclerViewState != null) {
                    try {
                        contentRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                    } catch (Exception e) {
                        Assert.fail(e);
                    }
                }
            }
        }
    }

    @Override
    protected void saveCachedData() {
        // The response is saved only when there is one, but the scroll state is saved on every
        // call.
        SearchUsersResponse response = getContent();
        if (response != null) {
            mRepository.save(response, String.valueOf(getQuery()));
        }
        try {
            viewModel.setSavedRecyclerState(contentRecyclerView.getLayoutManager().onSaveInstanceState());
        } catch (Exception e) {
            Assert.fail(e);
        }
    }

    @Override
    protected UserListAdapter getAdapter() {
        // This cast depends on the adapter having come from createAdapter below, which always
        // builds a UserListAdapter.
        return (UserListAdapter) super.getAdapter();
    }

    @Override
    protected UserListAdapter createAdapter() {
        // Passes this fragment, which implements View.OnClickListener. The rename flag is read
        // only once, here, so this adapter keeps the value it had when it was created.
        return new UserListAdapter(getActivity(), this, UserListAdapter.AdditionalLayout.WORKS, mAchievementsSystemCriterion, mRenameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled());
    }

    @Override
    public void onClick(View view) {
        // Only rows with this id are handled, and the row's tag must be its UserViewHolder. When
        // there is no search handler, the click is ignored.
        if (view.getId() == R.id.userListItem) {
            SearchAdapterFragment.SearchHandler searchHandler = getSearchHandler();
            if (searchHandler != null) {
                UserListAdapter.UserViewHolder userViewHolder = (UserListAdapter.UserViewHolder) view.getTag();
                User user = userViewHolder.content;
                // The item carries the user's nick as its text, the click time in milliseconds,
                // and the whole User attached as profile data.
                SearchItem searchItem = new SearchItem(1, user.getNick(), System.currentTimeMillis());
                searchItem.setProfileData(user);
                searchHandler.onSearchItemClick(searchItem);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = searchUserViewModel.get();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // usersNotFoundString is only bound by this call and is null until then, so
        // setNotFoundText must come after it.
        ButterKnife.bind(this, view);
        setNotFoundText(usersNotFoundString);
    }

    @Override
    public SearchRepository<SearchUsersResponse> provideSearchRepository() {
        return repo;
    }
}
