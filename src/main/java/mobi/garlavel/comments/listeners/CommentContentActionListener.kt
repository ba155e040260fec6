package mobi.garlavel.comments.listeners

/**
 * Told when a content (a link to a meme or an attached content) in a comment is tapped:
 * the tapped content, the content the comment was written under, and the comment.
 */
interface CommentContentActionListener {
    fun onContentClick(contentId: String, targetContentId: String, commentId: String)
}
