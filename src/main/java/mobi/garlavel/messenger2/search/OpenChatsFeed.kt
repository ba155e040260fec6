package mobi.garlavel.messenger2.search

import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.rest.content.Feed
import mobi.garlavel.rest.content.PagingList

/**
 * A page of open chats found by a search: {"channels": {"items": [...], "paging": {...}}}.
 */
class OpenChatsFeed : Feed<Chat>() {

    var channels: PagingList<Chat> = PagingList()

    override fun getContent(): PagingList<Chat> = channels
}
