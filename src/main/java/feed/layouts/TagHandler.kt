/*
 * Turns "tag" feed data whose layout starts with "tags_list_vertical" into a tag element built
 * from a TagsList. The element is either paged or shows a fixed count.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.data.FeedData
import feed.tags.TagContent
import feed.tags.TagPagedElement
import feed.tags.TagVerticalElement
import mobi.garlavel.rest.content.TagsList

class TagHandler : ContentHandler {
    override val typeName: String = "tag"
    override val layoutName: String = "tags_list_vertical"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // Here the bare "tags_list_vertical" maps to -1, which selects the paged element. Any
        // suffix other than "_short" gives 6.
        val layoutElementCount = when(layout) {
            "tags_list_vertical_short" -> 3
            "tags_list_vertical" -> -1
            else -> 6
        }

        val element = TagContent(
            value.contentId,
            value.contentType,
            (value.list as TagsList).items,
            value.title,
            value.shareUrl,
            value.tabId
        )

        // Paging is set on the content for both kinds of element.
        element.paging = (value.list as TagsList).paging

        // A count of -1 selects TagPagedElement, which still receives -1 as its count.
        return if(layoutElementCount == -1) TagPagedElement(element, layoutElementCount) else TagVerticalElement(element, layoutElementCount)
    }

    override fun matches(type: String, layout: String): Boolean {
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
