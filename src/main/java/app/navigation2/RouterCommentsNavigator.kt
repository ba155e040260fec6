/*
 * Turns comment navigation calls into pushes on the app router, passing the content and comment
 * ids unchanged.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens

class RouterCommentsNavigator(
    private val router: AppRouter
) : CommentsNavigator {

    override fun openComments(contentId: String?, targetContentId: String, commentId: String?) {
        router.navigateTo(FragmentScreens.commentsGalleryScreen(contentId, targetContentId, commentId))
    }

    /**
     * The list request opens the content chooser screen.
     */
    override fun openCommentsList() {
        router.navigateTo(FragmentScreens.contentChooserScreen())
    }
}
