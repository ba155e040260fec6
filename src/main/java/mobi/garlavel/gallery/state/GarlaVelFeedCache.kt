package mobi.garlavel.gallery.state

import mobi.garlavel.rest.content.GarlaVelFeed

/**
 * A feed kept for later, with the position it was scrolled to.
 */
class GarlaVelFeedCache(
    var feed: GarlaVelFeed = GarlaVelFeed(),
    var cachedPosition: Int = 0
)
