/*
 * Builds the search screen's result pages on demand and keeps the query they show in step with the
 * search field. The pager asks getCount for two or three pages and gets each one through
 * instantiateItem, which records the live page in pages and hands it the last non-null query.
 * destroyItem empties that slot. setQuery stores the query and pushes it to every recorded page.
 */
package mobi.garlavel.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.messenger2.ui.search.NewExploreSearchOpenChatsFragment;
import mobi.garlavel.search.tag.TagSuggestFragment;

/**
 * The result pages of the search, in the order of its tabs: tags, users and, when open chats are
 * announced in explore, chats. Every page gets the current query, also a page made after the query
 * was set.
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These constants are both pager positions and indexes into pages, so they must stay 0, 1 and
     * 2.
     */
    private static final int PAGE_TAGS = 0;
    private static final int PAGE_USERS = 1;
    private static final int PAGE_CHATS = 2;

    private final OpenChatAnnouncementExploreCriterion openChatCriterion;
    private final NewChatCriterion newChatCriterion;
    /**
     * A slot holds a page only between instantiateItem and destroyItem, and is null otherwise.
     */
    private final Fragment[] pages = new Fragment[3];
    @Nullable
    private String query;

    public SearchPagerAdapter(FragmentManager fragmentManager,
                              OpenChatAnnouncementExploreCriterion openChatCriterion,
                              NewChatCriterion newChatCriterion) {
        // Only the page in view is resumed; the other live pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.openChatCriterion = openChatCriterion;
        this.newChatCriterion = newChatCriterion;
    }

    @Override
    public int getCount() {
        // Chats is the last position, so leaving it out drops only position 2, and tags and users
        // keep positions 0 and 1.
        return openChatCriterion.isOpenChatAnnouncementExploreEnabled() ? 3 : 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_TAGS:
                return new TagSuggestFragment();
            case PAGE_USERS:
                return new SearchUserFragment();
            case PAGE_CHATS:
                return new NewExploreSearchOpenChatsFragment();
            default:
                throw new IllegalArgumentException("no search page " + position);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter returns a page it already holds, or one restored by the fragment
        // manager, without calling getItem. The query is therefore sent here, where new and reused
        // pages both pass: after setQuery("cats"), a tags page built later still receives "cats".
        Fragment page = (Fragment) super.instantiateItem(container, position);
        pages[position] = page;
        if (query != null) {
            sendQuery(page, query);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages[position] = null;
        super.destroyItem(container, position, object);
    }

    /**
     * A null query leaves the pages as they are; the search shows the recent searches then.
     */
    public void setQuery(@Nullable String query) {
        this.query = query;
        if (query == null) {
            return;
        }
        for (Fragment page : pages) {
            if (page != null) {
                sendQuery(page, query);
            }
        }
    }

    private static void sendQuery(Fragment page, String query) {
        // Pages that are not search adapter fragments get no query.
        if (page instanceof SearchAdapterFragment) {
            ((SearchAdapterFragment<?, ?>) page).updateSearchParams(query);
        }
    }
}
