/*
 * Satisfies CommentsNavigator with empty methods, so comment navigation does nothing.
 */
package app.navigation2

class NoOpCommentsNavigator : CommentsNavigator {
    override fun openComments(contentId: String?, targetContentId: String, commentId: String?) {

    }

    override fun openCommentsList() {

    }
}
