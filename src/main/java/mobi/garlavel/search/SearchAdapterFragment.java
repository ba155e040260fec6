package mobi.garlavel.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gnext.x.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mobi.garlavel.gallery.ContentAdapterFragment;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.search.data.SearchRepository;

/**
 * One page of the search screen: it searches its repository for the query the search field hands
 * it (updateSearchParams) and lists the results. The results of the last query are saved when the
 * view goes away and shown again from the cache when it comes back; a query with no results shows
 * the "not found" text the subclass sets.
 */
public abstract class SearchAdapterFragment<D, T extends Feed<D>> extends ContentAdapterFragment<D, T> {

    private static final String STATE_QUERY = "STATE_QUERY";

    /**
     * Where a picked search result goes: the search screen or the activity that holds the page.
     */
    public interface SearchHandler {
        void onSearchItemClick(SearchItem item);
    }

    @Nullable
    private String query;
    @Nullable
    private String notFoundText;
    @Nullable
    private TextView notFoundView;
    @Nullable
    private Disposable searchDisposable;
    private boolean searchPending;

    protected abstract void loadCachedData();

    protected abstract void saveCachedData();

    public abstract SearchRepository<T> provideSearchRepository();

    @Nullable
    public String getQuery() {
        return query;
    }

    /**
     * The parent fragment if it handles picked items, else the activity if it does, else null.
     */
    @Nullable
    protected SearchHandler getSearchHandler() {
        Fragment parent = getParentFragment();
        if (parent instanceof SearchHandler) {
            return (SearchHandler) parent;
        }
        if (getActivity() instanceof SearchHandler) {
            return (SearchHandler) getActivity();
        }
        return null;
    }

    protected void setNotFoundText(String text) {
        notFoundText = text;
        if (notFoundView != null) {
            notFoundView.setText(text);
        }
    }

    /**
     * Searches for the new query; the same query again is not searched twice. Before the view
     * exists the query is only kept and searched once the view is made.
     */
    public void updateSearchParams(@Nullable String newQuery) {
        if (TextUtils.equals(query, newQuery) && isFeedRequested()) {
            return;
        }
        query = newQuery;
        if (getView() != null) {
            markAndRequestFeed();
        } else {
            searchPending = true;
        }
    }

    @Override
    protected void requestFeed() {
        disposeSearch();
        if (TextUtils.isEmpty(query)) {
            clearFeedRequested();
            resetLoading();
            return;
        }
        showProgress();
        if (notFoundView != null) {
            notFoundView.setVisibility(View.GONE);
        }
        searchDisposable = provideSearchRepository().requestSearchResult(query, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchResult, this::onSearchError);
    }

    private void onSearchResult(T result) {
        getAdapter().updateData(result);
        markUpdated();
        if (result.isEmpty()) {
            clearFeedRequested();
            resetLoading();
            if (notFoundView != null) {
                notFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            showContent();
        }
    }

    private void onSearchError(Throwable throwable) throws Exception {
        clearFeedRequested();
        resetLoading();
        getRequestErrorConsumer().accept(throwable);
    }

    private void disposeSearch() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            query = savedInstanceState.getString(STATE_QUERY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notFoundView = view.findViewById(R.id.notFoundText);
        if (notFoundText != null) {
            notFoundView.setText(notFoundText);
        }
        loadCachedData();
        if (searchPending) {
            searchPending = false;
            markAndRequestFeed();
        } else if (getContent() != null) {
            showContent();
        } else if (!TextUtils.isEmpty(query)) {
            markAndRequestFeed();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_QUERY, query);
    }

    @Override
    public void onDestroyView() {
        disposeSearch();
        saveCachedData();
        notFoundView = null;
        super.onDestroyView();
    }
}
