/*
 * Tag page built on SearchAdapterFragment, which supplies the adapter, the search repository and a
 * per-query cache. loadCachedData fills the adapter from the cache, saveCachedData stores the
 * current content back, and a row click turns the row's tag into a search item.
 */
package mobi.garlavel.search.tag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.data.orm.room.covers.TagsFeedOrmRepository;
import mobi.garlavel.orm.model.SearchItem;
import mobi.garlavel.rest.content.Tag;
import mobi.garlavel.rest.content.TagsFeed;
import mobi.garlavel.search.SearchAdapterFragment;
import mobi.garlavel.search.data.SearchRepository;

/**
 * Suggests tags for the text typed so far: on the search screen's tag page and under the tag
 * editor. A picked tag goes to the SearchHandler as a tag search item. Results are cached per
 * query in mRepository.
 */
public class TagSuggestFragment extends SearchAdapterFragment<Tag, TagsFeed> implements View.OnClickListener {

    /**
     * The cache of tag feeds is keyed by query text; repo, below, is the repository handed out by
     * provideSearchRepository.
     */
    @Inject
    TagsFeedOrmRepository mRepository;
    @Inject
    SearchRepository<TagsFeed> repo;

    @Override
    protected void loadCachedData() {
        // Without a query there is no key, so nothing loads; a cache miss leaves the adapter as it
        // is.
        if (getQuery() != null) {
            TagsFeed feed = mRepository.fetch(getQuery());
            if (feed != null) {
                getAdapter().updateData(feed);
            }
        }
    }

    @Override
    protected void saveCachedData() {
        TagsFeed feed = getContent();
        // Nothing is saved until there is both content and a query to key it by.
        if (feed != null && getQuery() != null) {
            mRepository.save(feed, getQuery());
        }
    }

    @Override
    protected TagSuggestAdapter createAdapter() {
        return new TagSuggestAdapter(requireContext(), this);
    }

    @Override
    public SearchRepository<TagsFeed> provideSearchRepository() {
        return repo;
    }

    @Override
    public void onClick(View view) {
        SearchHandler searchHandler = getSearchHandler();
        // TagViewHolder.bind stores the holder as the row view's tag. A click on any other view,
        // or one made with no handler, is ignored.
        if (searchHandler != null && view.getTag() instanceof TagViewHolder) {
            Tag tag = ((TagViewHolder) view.getTag()).content;
            // The click time, in milliseconds, goes with the item.
            searchHandler.onSearchItemClick(new SearchItem(SearchItem.TYPE_TAG, tag.getTag(), System.currentTimeMillis()));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNotFoundText(getString(R.string.search_tags_not_found));
    }
}
