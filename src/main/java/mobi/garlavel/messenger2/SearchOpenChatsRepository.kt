/*
 * Provides open chats as pages for the search screen. An empty or missing query loads trending
 * chats as a single page. Any other query runs a server search with a limit of 40, passing the
 * caller's next cursor.
 */
package mobi.garlavel.messenger2

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.TrendingChatsResponse
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.rest.content.PagingList
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class SearchOpenChatsRepository @Inject constructor() {
    private fun loadTrendingChats(): Observable<PagingList<Chat>> =
        GarlaVelRestRequestRx.NewChats.getTrendingChats().map(::toTrendingChatsPage)

    /**
     * Wraps the trending list in a PagingList with null as its second argument.
     */
    private fun toTrendingChatsPage(it: RestResponse<TrendingChatsResponse>) = PagingList(it.data.chats, null)

    private fun searchOpenChats(query: String, next: String?): Observable<PagingList<Chat>> =
        GarlaVelRestRequestRx.NewChats.searchOpenChats(query, SEARCH_LIMIT, next)
            .map(::toOpenChatsPage)

    private fun toOpenChatsPage(it: RestResponse<OpenChatsFeed>) = it.data.channels

    /**
     * For example, getOpenChats("", "abc") loads trending chats and ignores "abc", because next is
     * used only when searching.
     */
    fun getOpenChats(query: String? = null, next: String? = null): Observable<PagingList<Chat>> =
        if (query.isNullOrEmpty()) {
            loadTrendingChats()
        } else {
            searchOpenChats(query, next)
        }

    companion object {
        /**
         * The limit sent with each search request.
         */
        private const val SEARCH_LIMIT = 40
    }
}
