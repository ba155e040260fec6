/*
 * Maps each explore navigation call to one FragmentScreens screen and pushes it with navigateTo,
 * so explore screens stack on top of the current one instead of resetting the stack. Arguments are
 * passed through unchanged, and nothing is validated or kept between calls.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens
import mobi.garlavel.gallery.tag.TagParams

class RouterExploreNavigator(
    private val router: AppRouter
) : ExploreNavigator {

    override fun toExploreTwoGrid(id: String, title: String?, shareUrl: String?) {
        router.navigateTo(FragmentScreens.exploreGridScreen(id, title, shareUrl))
    }

    override fun openTagFeed(params: TagParams) {
        router.navigateTo(FragmentScreens.tagGalleryScreen(params))
    }

    /**
     * Top tags use the explore-specific tag gallery, while openTagFeed uses the plain tag gallery;
     * both get the same TagParams.
     */
    override fun openTagTop(params: TagParams) {
        router.navigateTo(FragmentScreens.exploreTagGalleryScreen(params))
    }

    override fun openCompilationDetails(compilationId: String, title: String?, shareUrl: String?) {
        router.navigateTo(FragmentScreens.exploreChatCompilationScreen(compilationId, title, shareUrl))
    }

    /**
     * compilationId, contentId, title and isOpenByOffer are forwarded in that order, with no check
     * on the flag.
     */
    override fun openCompilationOffer(compilationId: String, contentId: String, title: String, isOpenByOffer: Boolean) {
        router.navigateTo(FragmentScreens.exploreGalleryScreen(compilationId, contentId, title, isOpenByOffer))
    }

    override fun openSearchResults(tabId: Int, query: String, title: String, contentId: String, contentType: String?, sort: String?) {
        router.navigateTo(FragmentScreens.exploreSearchScreen(tabId, query, title, contentId, contentType, sort))
    }

    /**
     * A share request opens the users-compilation screen with the same three arguments that
     * openCompilationDetails takes.
     */
    override fun openCompilationShare(compilationId: String, title: String?, shareUrl: String?) {
        router.navigateTo(FragmentScreens.exploreUsersCompilationScreen(compilationId, title, shareUrl))
    }

    /**
     * Search and new-tag views open grids rather than galleries: tagGridScreen here and
     * exploreTagGridScreen for openTagNew.
     */
    override fun openTagSearch(params: TagParams) {
        router.navigateTo(FragmentScreens.tagGridScreen(params))
    }

    override fun openTagNew(params: TagParams) {
        router.navigateTo(FragmentScreens.exploreTagGridScreen(params))
    }
}
