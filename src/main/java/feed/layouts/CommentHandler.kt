/*
 * Turns "comment" feed data into a CommentElement. Its CommentContent carries the data's id, type,
 * comment items, title, share URL and tab id.
 */
package feed.layouts

import feed.adapter.FeedElement
import feed.comments.CommentContent
import feed.comments.CommentElement
import feed.data.FeedData
import mobi.garlavel.rest.content.CommentsList

class CommentHandler : ContentHandler {
    override val typeName: String = "comment"
    override val layoutName: String = "comment_list"

    override fun create(value: FeedData<*, *>, layout: String): FeedElement {
        // Throws ClassCastException if value.list is not a CommentsList.
        return CommentElement(
            CommentContent(
                value.contentId,
                value.contentType,
                (value.list as CommentsList).items,
                value.title,
                value.shareUrl,
                value.tabId
            )
        )
    }

    override fun matches(type: String, layout: String): Boolean {
        // This is a prefix test, so any layout starting with "comment_list" matches.
        return type == typeName && layout.startsWith(prefix = layoutName)
    }

    companion object
}
