/*
 * Turns "chat" feed data whose layout starts with "chats_list_vertical" into a chat element. The
 * layout suffix decides whether the element is paged or shows a fixed count.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.chats.ChatContent
import feed.chats.ChatPagedElement
import feed.chats.ChatVerticalElement
import feed.data.FeedData
import mobi.garlavel.messenger2.search.OpenChatsList

class ChatVerticalHandler : ContentHandler {
    override val typeName: String = "chat"
    override val layoutName: String = "chats_list_vertical"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // For example, "chats_list_vertical_short" gives 3 and "chats_list_vertical_paged" gives
        // -1. The bare layout, or any other suffix, gives 6.
        val layoutElementCount = when (layout) {
            "chats_list_vertical_short" -> 3
            "chats_list_vertical_paged" -> -1
            else -> 6
        }

        val element = ChatContent(
            value.contentId,
            value.contentType,
            (value.list as OpenChatsList).items,
            value.title,
            value.shareUrl,
            value.tabId
        )

        // Paging is copied onto the content for both kinds of element.
        element.paging = (value.list as OpenChatsList).paging

        // A count of -1 selects ChatPagedElement, which still receives -1 as its count.
        return if (layoutElementCount == -1) ChatPagedElement(element, layoutElementCount)
        else ChatVerticalElement(element, layoutElementCount)
    }

    override fun matches(type: String, layout: String): Boolean {
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
