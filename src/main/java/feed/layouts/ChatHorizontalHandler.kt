/*
 * Turns "chat" feed data into a ChatHorizontalElement. Its ChatHorizontalContent carries the
 * data's ids, open chat items, title, share URL and tab id.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.chats.horizontal.ChatHorizontalContent
import feed.chats.horizontal.ChatHorizontalElement
import feed.data.FeedData
import mobi.garlavel.messenger2.search.OpenChatsList

/**
 * This class does not override matches, so the interface default applies and only the exact layout
 * "chats_list_horizontal" is accepted.
 */
class ChatHorizontalHandler : ContentHandler {
    override val typeName: String = "chat"
    override val layoutName: String = "chats_list_horizontal"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        return ChatHorizontalElement(
            ChatHorizontalContent(
                value.contentId,
                value.contentType,
                (value.list as OpenChatsList).items,
                value.title,
                value.shareUrl,
                value.tabId
            )
        )
    }

    companion object
}
