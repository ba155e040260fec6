/*
 * Turns "content" feed data whose layout starts with "content_list" into a content item built from
 * a GarlaVelList. The layout decides whether the item is paged or shows a fixed count.
 */
package feed.layouts

import feed.adapter.FeedElement
import explore.ContentData
import feed.content.ContentPagedItem
import explore.ExploreTwoContentItem
import feed.data.FeedData
import mobi.garlavel.rest.content.GarlaVelList

class ContentListHandler : ContentHandler {
    override val typeName: String = "content"
    override val layoutName: String = "content_list"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // For example, "content_list_9_items" gives 9, "content_list_short" gives 3 and
        // "content_list_paged" gives -1. The bare layout, or any other suffix, gives 6.
        val layoutElementCount = when(layout) {
            "content_list_paged" -> -1
            "content_list_short" -> 3
            "content_list_9_items" -> 9
            else -> 6
        }

        val element = ContentData(
            value.contentId,
            value.contentType,
            (value.list as GarlaVelList).items,
            value.title,
            value.shareUrl,
            value.tabId
        )

        // Paging is copied from the list onto the content for both kinds of item.
        element.paging = (value.list as GarlaVelList).paging

        // A count of -1 selects ContentPagedItem. Every other count goes to ExploreTwoContentItem.
        return if(layoutElementCount == -1) ContentPagedItem(element, layoutElementCount) else ExploreTwoContentItem(element, layoutElementCount)
    }

    override fun matches(type: String, layout: String): Boolean {
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
