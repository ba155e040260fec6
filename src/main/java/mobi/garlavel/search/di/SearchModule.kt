/*
 * Dagger module that supplies the search screen's data sources and its view model. It provides
 * three fragment-scoped SearchRepository objects, for open chats, tags and users. Each turns a
 * null query into an empty string, runs a REST Rx request and maps the RestResponse to its data.
 * The SearchViewModel comes from the fragment's ViewModelProvider through a saved-state factory.
 */
package mobi.garlavel.search.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.rest.content.SearchUsersResponse
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.search.data.SearchRepository
import mobi.garlavel.search.data.SearchViewModel

@Module
class SearchModule {

    /**
     * FragmentScope keeps a single chat repository for the lifetime of the fragment's component.
     */
    @Provides
    @FragmentScope
    fun provideChatSearchRepo(): SearchRepository<OpenChatsFeed> {
        return object : SearchRepository<OpenChatsFeed>() {

            /**
             * The next value is forwarded unchanged, and each page asks for OPTIMAL_REQUEST_SIZE
             * results.
             */
            override fun requestSearchResult(query: String?, next: String?): Observable<OpenChatsFeed> {
                return GarlaVelRestRequestRx.NewChats.searchOpenChats(
                        query = query.orEmpty(), next = next, limit = OPTIMAL_REQUEST_SIZE
                ).map { it.data }
            }
        }
    }

    @Provides
    @FragmentScope
    fun provideTagSearchRepo(): SearchRepository<TagsFeed> {
        return object : SearchRepository<TagsFeed>() {

            override fun requestSearchResult(query: String?, next: String?): Observable<TagsFeed> {
                return GarlaVelRestRequestRx.Tags.searchTags(query.orEmpty())
                        .map { response: RestResponse<TagsFeed> -> response.data }
            }
        }
    }

    @Provides
    @FragmentScope
    fun provideUserSearchRepo(): SearchRepository<SearchUsersResponse> {
        return object : SearchRepository<SearchUsersResponse>() {

            override fun requestSearchResult(query: String?, next: String?): Observable<SearchUsersResponse> {
                // The third argument is always null, and next is sent after the page size.
                return GarlaVelRestRequestRx.Search.searchUser(query.orEmpty(), OPTIMAL_REQUEST_SIZE, null, next)
                        .map { response: RestResponse<SearchUsersResponse> -> response.data }
            }
        }
    }

    /**
     * This method is unscoped, but ViewModelProvider returns the instance already stored for this
     * fragment. The factory lambda runs only when no SearchViewModel exists yet.
     */
    @Provides
    fun provideUserSearchViewModel(fragment: Fragment): SearchViewModel {
        return ViewModelProvider(
                fragment,
                ViewModelHelper.SavedProviderBaseFactory(fragment, null) { handle -> SearchViewModel(handle) }
        ).get(SearchViewModel::class.java)
    }

    companion object {
        /**
         * A page size of 50, used by the open chats and user searches.
         */
        const val OPTIMAL_REQUEST_SIZE = 50
    }
}
