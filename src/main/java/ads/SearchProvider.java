package ads;

import app.lanmelia.AppLeftStateController;
import appstate.AppStateMonitor;
import contentfilter.ContentFilter;
import search.SearchManager;
import searchanalytics.SearchAnalytics;
import searchcache.SearchCache;
import searchconfig.SearchConfig;
import searchfilters.SearchFilters;
import searchhints.SearchHints;
import searchhistory.SearchHistory;
import searchrepo.SearchRepository;
import searchsuggestions.SearchSuggestions;
import searchtracking.SearchTracker;

public final class SearchProvider implements yz.c_2<SearchManager> {

    /**
     * Passes thirteen inputs to DataModule.provideSearch in declared order. Two arguments share
     * the SearchRepository type: searchRepository is third and otherSearchRepository is eleventh.
     * Swapping them still compiles, so keep their positions matched. The xz.a_2 inputs go on
     * without get().
     */
    public static SearchManager provideSearch(
            DataModule module,
            SearchConfig searchConfig,
            SearchHistory searchHistory,
            SearchRepository searchRepository,
            SearchAnalytics searchAnalytics,
            xz.a_2<SearchSuggestions> searchSuggestions,
            xz.a_2<SearchCache> searchCache,
            xz.a_2<AppLeftStateController> appLeftStateController,
            xz.a_2<AppStateMonitor> appStateMonitor,
            xz.a_2<SearchTracker> searchTracker,
            xz.a_2<SearchFilters> searchFilters,
            SearchRepository otherSearchRepository,
            xz.a_2<SearchHints> searchHints,
            xz.a_2<ContentFilter> contentFilter
    ) {
        return yz.e_2.d(
                module.provideSearch(
                        searchConfig,
                        searchHistory,
                        searchRepository,
                        searchAnalytics,
                        searchSuggestions,
                        searchCache,
                        appLeftStateController,
                        appStateMonitor,
                        searchTracker,
                        searchFilters,
                        otherSearchRepository,
                        searchHints,
                        contentFilter));
    }
}
