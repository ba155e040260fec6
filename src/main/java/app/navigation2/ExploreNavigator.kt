/*
 * Declares the explore-section navigation contract: a two-column grid, several tag views,
 * compilation details, offers and sharing, and search results.
 */
package app.navigation2

import mobi.garlavel.gallery.tag.TagParams

interface ExploreNavigator {
    /**
     * title and shareUrl default to null here, so callers may pass only the id; overrides inherit
     * these defaults.
     */
    fun toExploreTwoGrid(id: String, title: String? = null, shareUrl: String? = null)

    fun openTagFeed(params: TagParams)

    fun openTagTop(params: TagParams)

    fun openCompilationDetails(compilationId: String, title: String?, shareUrl: String?)

    fun openCompilationOffer(compilationId: String, contentId: String, title: String, isOpenByOffer: Boolean)

    fun openSearchResults(tabId: Int, query: String, title: String, contentId: String, contentType: String?, sort: String?)

    fun openCompilationShare(compilationId: String, title: String?, shareUrl: String?)

    fun openTagSearch(params: TagParams)

    fun openTagNew(params: TagParams)
}
