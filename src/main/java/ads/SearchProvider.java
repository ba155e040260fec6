/*
 * Builds SearchManager through DataModule.provideSearch. The factory keeps the module and one
 * Provider per search collaborator. get() resolves five of them directly and wraps the other eight
 * in DoubleCheck Lazies. Creating a manager therefore needs only config, history, analytics and
 * the two repositories, while suggestions, cache, app-state, tracking, filters, hints and content
 * filtering are built on first use. Wrappers are new per call, and the module's result is
 * null-checked.
 */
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

public final class SearchProvider implements dagger.internal.Factory<SearchManager> {
    private final DataModule module;
    /**
     * SearchConfig is also an eager input of CoreDataProvider. Each factory asks its own Provider.
     */
    private final javax.inject.Provider<SearchConfig> searchConfigProvider;
    private final javax.inject.Provider<SearchHistory> searchHistoryProvider;
    /**
     * First of two SearchRepository Providers. Both have the same type, so the compiler cannot
     * catch a swap with otherSearchRepositoryProvider, and only the position in the constructor
     * and create() tells them apart.
     */
    private final javax.inject.Provider<SearchRepository> searchRepositoryProvider;
    private final javax.inject.Provider<SearchAnalytics> searchAnalyticsProvider;
    private final javax.inject.Provider<SearchSuggestions> searchSuggestionsProvider;
    private final javax.inject.Provider<SearchCache> searchCacheProvider;
    private final javax.inject.Provider<AppLeftStateController> appLeftStateControllerProvider;
    /**
     * AppStateMonitor is also deferred in DialogProvider. Here it is likewise wrapped lazily.
     */
    private final javax.inject.Provider<AppStateMonitor> appStateMonitorProvider;
    private final javax.inject.Provider<SearchTracker> searchTrackerProvider;
    private final javax.inject.Provider<SearchFilters> searchFiltersProvider;
    /**
     * Second SearchRepository Provider. It is resolved eagerly in get() even though it sits among
     * lazily wrapped inputs.
     */
    private final javax.inject.Provider<SearchRepository> otherSearchRepositoryProvider;
    private final javax.inject.Provider<SearchHints> searchHintsProvider;
    private final javax.inject.Provider<ContentFilter> contentFilterProvider;

    /**
     * The third and eleventh Providers after the module map to the two SearchRepository fields, so
     * callers must supply them in that order.
     */
    public SearchProvider(DataModule module, javax.inject.Provider<SearchConfig> searchConfigProvider, javax.inject.Provider<SearchHistory> searchHistoryProvider, javax.inject.Provider<SearchRepository> searchRepositoryProvider, javax.inject.Provider<SearchAnalytics> searchAnalyticsProvider, javax.inject.Provider<SearchSuggestions> searchSuggestionsProvider, javax.inject.Provider<SearchCache> searchCacheProvider, javax.inject.Provider<AppLeftStateController> appLeftStateControllerProvider, javax.inject.Provider<AppStateMonitor> appStateMonitorProvider, javax.inject.Provider<SearchTracker> searchTrackerProvider, javax.inject.Provider<SearchFilters> searchFiltersProvider, javax.inject.Provider<SearchRepository> otherSearchRepositoryProvider, javax.inject.Provider<SearchHints> searchHintsProvider, javax.inject.Provider<ContentFilter> contentFilterProvider) {
        this.module = module;
        this.searchConfigProvider = searchConfigProvider;
        this.searchHistoryProvider = searchHistoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.searchAnalyticsProvider = searchAnalyticsProvider;
        this.searchSuggestionsProvider = searchSuggestionsProvider;
        this.searchCacheProvider = searchCacheProvider;
        this.appLeftStateControllerProvider = appLeftStateControllerProvider;
        this.appStateMonitorProvider = appStateMonitorProvider;
        this.searchTrackerProvider = searchTrackerProvider;
        this.searchFiltersProvider = searchFiltersProvider;
        this.otherSearchRepositoryProvider = otherSearchRepositoryProvider;
        this.searchHintsProvider = searchHintsProvider;
        this.contentFilterProvider = contentFilterProvider;
    }

    @Override
    public SearchManager get() {
        // The Providers called here are config, history, the first repository and analytics, then,
        // after six Lazy wrappers, the second repository. If any of them throws, no manager is
        // built. The remaining eight reach the module unopened, and fresh DoubleCheck wrappers per
        // call mean memoized values belong to one SearchManager.
        return provideSearch(module, searchConfigProvider.get(), searchHistoryProvider.get(), searchRepositoryProvider.get(), searchAnalyticsProvider.get(), dagger.internal.DoubleCheck.lazy(searchSuggestionsProvider), dagger.internal.DoubleCheck.lazy(searchCacheProvider), dagger.internal.DoubleCheck.lazy(appLeftStateControllerProvider), dagger.internal.DoubleCheck.lazy(appStateMonitorProvider), dagger.internal.DoubleCheck.lazy(searchTrackerProvider), dagger.internal.DoubleCheck.lazy(searchFiltersProvider), otherSearchRepositoryProvider.get(), dagger.internal.DoubleCheck.lazy(searchHintsProvider), dagger.internal.DoubleCheck.lazy(contentFilterProvider));
    }

    /**
     * Static wiring entry. It shares the constructor's order, including the same-typed repository
     * pair.
     */
    public static SearchProvider create(DataModule module, javax.inject.Provider<SearchConfig> searchConfigProvider, javax.inject.Provider<SearchHistory> searchHistoryProvider, javax.inject.Provider<SearchRepository> searchRepositoryProvider, javax.inject.Provider<SearchAnalytics> searchAnalyticsProvider, javax.inject.Provider<SearchSuggestions> searchSuggestionsProvider, javax.inject.Provider<SearchCache> searchCacheProvider, javax.inject.Provider<AppLeftStateController> appLeftStateControllerProvider, javax.inject.Provider<AppStateMonitor> appStateMonitorProvider, javax.inject.Provider<SearchTracker> searchTrackerProvider, javax.inject.Provider<SearchFilters> searchFiltersProvider, javax.inject.Provider<SearchRepository> otherSearchRepositoryProvider, javax.inject.Provider<SearchHints> searchHintsProvider, javax.inject.Provider<ContentFilter> contentFilterProvider) {
        return new SearchProvider(module, searchConfigProvider, searchHistoryProvider, searchRepositoryProvider, searchAnalyticsProvider, searchSuggestionsProvider, searchCacheProvider, appLeftStateControllerProvider, appStateMonitorProvider, searchTrackerProvider, searchFiltersProvider, otherSearchRepositoryProvider, searchHintsProvider, contentFilterProvider);
    }


    /**
     * Passes thirteen inputs to DataModule.provideSearch in declared order. Two arguments share
     * the SearchRepository type: searchRepository is third and otherSearchRepository is eleventh.
     * Swapping them still compiles, so keep their positions matched. The dagger.Lazy inputs go on
     * without get().
     */
    public static SearchManager provideSearch(
            DataModule module,
            SearchConfig searchConfig,
            SearchHistory searchHistory,
            SearchRepository searchRepository,
            SearchAnalytics searchAnalytics,
            dagger.Lazy<SearchSuggestions> searchSuggestions,
            dagger.Lazy<SearchCache> searchCache,
            dagger.Lazy<AppLeftStateController> appLeftStateController,
            dagger.Lazy<AppStateMonitor> appStateMonitor,
            dagger.Lazy<SearchTracker> searchTracker,
            dagger.Lazy<SearchFilters> searchFilters,
            SearchRepository otherSearchRepository,
            dagger.Lazy<SearchHints> searchHints,
            dagger.Lazy<ContentFilter> contentFilter
    ) {
        // A null manager from DataModule raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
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
