package mobi.garlavel.comments

import mobi.garlavel.rest.content.CommentsFeedImpl

/**
 * Told about the comments of a content: the first feed loaded, a change made in it, new comments
 * received.
 */
interface NewCommentsChangeListener {
    fun onCommentsInitialized(feed: CommentsFeedImpl, contentId: String)

    fun onCommentsChanged(contentId: String)

    fun onCommentsReceived(contentId: String)
}
