/*
 * Satisfies ExploreNavigator with empty bodies for all nine methods, so every explore request is
 * dropped without its arguments being read. Callers of toExploreTwoGrid still get the interface's
 * null defaults, because Kotlin overrides inherit default values and cannot redeclare them.
 */
package app.navigation2

import mobi.garlavel.gallery.tag.TagParams

class NoOpExploreNavigator : ExploreNavigator {
    override fun toExploreTwoGrid(id: String, title: String?, shareUrl: String?) {

    }

    override fun openTagFeed(params: TagParams) {

    }

    override fun openTagTop(params: TagParams) {

    }

    override fun openCompilationDetails(compilationId: String, title: String?, shareUrl: String?) {

    }

    override fun openCompilationOffer(
        compilationId: String,
        contentId: String,
        title: String,
        isOpenByOffer: Boolean
    ) {

    }

    override fun openSearchResults(
        tabId: Int,
        query: String,
        title: String,
        contentId: String,
        contentType: String?,
        sort: String?
    ) {

    }

    override fun openCompilationShare(compilationId: String, title: String?, shareUrl: String?) {

    }

    override fun openTagSearch(params: TagParams) {

    }

    override fun openTagNew(params: TagParams) {

    }
}
