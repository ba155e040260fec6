/*
 * Turns "category" feed data into a CategoryElement. Its CategoryContent carries the data's id,
 * type, category items, title, share URL and tab id.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.category.CategoryContent
import feed.category.CategoryElement
import feed.data.FeedData
import mobi.garlavel.rest.content.CategoryList

class CategoryHandler : ContentHandler {
    override val typeName: String = "category"
    override val layoutName: String = "category_list"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // Throws ClassCastException if value.list is not a CategoryList.
        return CategoryElement(
            CategoryContent(
                value.contentId,
                value.contentType,
                (value.list as CategoryList).items,
                value.title,
                value.shareUrl,
                value.tabId
            )
        )
    }

    override fun matches(type: String, layout: String): Boolean {
        // This is a prefix test, so any layout starting with "category_list" matches.
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
