/*
 * Declares navigation to a content item's comments and to the comments list.
 */
package app.navigation2

interface CommentsNavigator {
    fun openComments(contentId: String?, targetContentId: String, commentId: String?)

    fun openCommentsList()
}
