package feed.layouts

import feed.adapter.FeedElement
import feed.data.FeedData

/**
 * Matches a pair of response type and response layout
 * and creates the feed element for it.
 */
interface ContentHandler {
    /**
     * Empty companion so handler instances or lookups can be added as extensions.
     */
    companion object {}

    val typeName: String

    val layoutName: String

    /**
     * Responds on element type and layout combination.
     * If this function returns true, the value can be passed into [create].
     */
    fun matches(type: String, layout: String) = type == typeName && layoutName == layout

    /**
     * Precondition: call only after matches returned true. Otherwise the handler's cast of
     * value.list can throw ClassCastException.
     */
    fun create(value: FeedData<*, *>, layout: String): FeedElement
}
