/*
 * Callback taking content, target content and comment IDs as strings.
 */
package app.comments

interface CommentNavigationListener {
    fun onCommentNavigate(contentId: String, targetContentId: String, commentId: String)
}
