package feeditems

import mobi.garlavel.rest.content.GarlaVelFeed

/**
 * Told when an item of a feed grid is tapped: the feed and the item's index in its content.
 */
interface FeedItemListener {

    fun onFeedItemClick(feed: GarlaVelFeed, position: Int)
}
