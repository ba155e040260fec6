package feed

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

/**
 * The feed loader of the new gallery screens. Each screen says in [loadFeed] which request gives
 * its pages; the cursors come from the feed the screen already holds, and every answer goes back
 * to the screen with the page it was asked for.
 */
/** Items asked for in one page. */
private const val FEED_LIMIT = 10

abstract class DefaultFeedLoader<T : NewGalleryFragment>(fragment: T) : FeedLoader<GarlaVelFeed, T>(fragment) {

    abstract fun loadFeed(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, T>)

    override fun load(page: Int) {
        val paging = target.feedState.paging
        // The first page goes without cursors; a next page takes only the next cursor and a
        // previous page only the previous one.
        val prev = if (page == -1) paging.prev else null
        val next = if (page == 1) paging.next else null
        loadFeed(prev, next, FEED_LIMIT, createCallback(page))
    }

    /**
     * The answer of one page: it goes to the screen together with the page asked for.
     */
    protected fun createCallback(page: Int): GarlaVelRestCallback<GarlaVelFeed, T> = PageCallback(page)

    private class PageCallback<T : NewGalleryFragment>(private val page: Int) : GarlaVelRestCallback<GarlaVelFeed, T>() {

        override fun onSuccessResponse(target: T, code: Int, response: RestResponse<GarlaVelFeed>) {
            super.onSuccessResponse(target, code, response)
            target.onFeedLoaded(page, response.data)
        }

        override fun onErrorResponse(target: T, code: Int, error: FunCorpRestError?) {
            super.onErrorResponse(target, code, error)
            target.onFeedError(page, code, error)
        }

        override fun onNetError(target: T, netError: NetError) {
            super.onNetError(target, netError)
            target.onNoInternet(page, netError)
        }
    }
}
