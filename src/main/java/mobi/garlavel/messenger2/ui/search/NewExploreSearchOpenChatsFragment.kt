/*
 * A search page over open chats built on SearchAdapterFragment: the base class gets its results
 * from the repository returned by provideSearchRepository, and each page of chats from
 * SearchOpenChatsRepository is wrapped into an OpenChatsFeed for it. The adapter is given the
 * maxMembers value of the new-chats features, and a tap on a chat opens its chat screen as an open
 * chat.
 */
package mobi.garlavel.messenger2.ui.search

import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.SearchOpenChatsRepository
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.search.SearchAdapterFragment
import mobi.garlavel.search.data.SearchRepository

/**
 * The open chats page of the search: the trending chats without a query, the found ones with it.
 * A tap opens the chat.
 */
class NewExploreSearchOpenChatsFragment : SearchAdapterFragment<Chat, OpenChatsFeed>() {

    @Inject
    lateinit var openChatsRepository: SearchOpenChatsRepository

    @Inject
    lateinit var chatScreenNavigator: ChatScreenNavigator

    @Inject
    lateinit var appFeaturesHelper: GarlaVelAppFeaturesHelper

    /**
     * Created with the fragment, but getOpenChats is reached only when a request runs, after
     * injection has filled openChatsRepository; query and next go through unchanged.
     */
    private val repository = object : SearchRepository<OpenChatsFeed>() {
        override fun requestSearchResult(query: String?, next: String?): Observable<OpenChatsFeed> =
            openChatsRepository.getOpenChats(query, next).map { page -> OpenChatsFeed().apply { channels = page } }
    }

    override fun createAdapter(): NewExploreSearchChatsAdapter =
        NewExploreSearchChatsAdapter(requireContext(), appFeaturesHelper.newChats.maxMembers) { chat ->
            chatScreenNavigator.openChatScreen(chat = chat, chatName = chat.name, isOpenChat = true)
        }

    override fun provideSearchRepository(): SearchRepository<OpenChatsFeed> = repository

    // Found chats change quickly: nothing is cached between searches.
    override fun loadCachedData() = Unit

    /**
     * Nothing is saved either, so loadCachedData would have nothing to read back.
     */
    override fun saveCachedData() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNotFoundText(getString(R.string.search_chats_not_found))
    }
}
