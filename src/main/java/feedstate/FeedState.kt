package feedstate

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.Paging

/**
 * The feed a gallery screen shows: its items and the paging cursors of the pages loaded so far.
 * Page 0 replaces it, a next page is appended and a previous page prepended.
 */
open class FeedState {

    val feed: GarlaVelFeed = GarlaVelFeed()

    val items: MutableList<GarlaVel>
        get() = feed.list

    val paging: Paging
        get() = feed.paging

    open fun setFeed(newFeed: GarlaVelFeed) {
        feed.update(newFeed)
    }

    open fun append(page: GarlaVelFeed) {
        feed.updateNext(page)
    }

    open fun prepend(page: GarlaVelFeed) {
        feed.updatePrev(page)
    }

    fun size(): Int = feed.size()

    fun find(id: String?): GarlaVel? = items.firstOrNull { it.id == id }

    fun remove(item: GarlaVel?): Boolean = items.remove(item)

    open fun clear() {
        feed.clear()
    }
}
