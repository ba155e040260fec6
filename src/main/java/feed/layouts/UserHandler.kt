/*
 * Turns "user" feed data whose layout starts with "users_list_vertical" into a user element built
 * from a UserList. The element is either paged or shows a fixed count.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.data.FeedData
import feed.users.UserContent
import feed.users.UserPagedElement
import feed.users.UserVerticalElement
import mobi.garlavel.rest.content.UserList

class UserHandler : ContentHandler {
    override val typeName: String = "user"
    override val layoutName: String = "users_list_vertical"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // For example, "users_list_vertical_short" gives 3 and "users_list_vertical_paged" gives
        // -1. The bare layout, or any other suffix, gives 6.
        val layoutElementCount = when(layout) {
            "users_list_vertical_short" -> 3
            "users_list_vertical_paged" -> -1
            else -> 6
        }

        val element = UserContent(
            value.contentId,
            value.contentType,
            (value.list as UserList).items,
            value.title,
            value.shareUrl,
            value.tabId
        )

        // Paging is copied onto the content for both kinds of element.
        element.paging = (value.list as UserList).paging

        // A count of -1 selects UserPagedElement, which still receives -1 as its count.
        return if(layoutElementCount == -1) UserPagedElement(element, layoutElementCount)
        else UserVerticalElement(element, layoutElementCount)
    }

    override fun matches(type: String, layout: String): Boolean {
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
