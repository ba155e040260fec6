package mobi.garlavel.gallery.cache

import androidx.collection.ArrayMap
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery.state.GarlaVelFeedCache
import mobi.garlavel.rest.content.GarlaVelFeed

/**
 * Keeps the feed a menu section showed, so that going back to the section (or recreating it)
 * continues from the same feed and position instead of loading it again, and the positions grid
 * screens had under their cache keys.
 */
@Singleton
class MenuCacheRepository @Inject constructor() {

    /**
     * The cached feed of the current menu section, or null when there is none.
     */
    var feedCache: GarlaVelFeedCache? = null

    private val positions = ArrayMap<String, Int>()

    fun clearCache() {
        feedCache = null
        positions.clear()
    }

    /**
     * Keeps the feed a grid showed and the position tapped in it, for the gallery it opens.
     */
    fun setFeedAndPosition(feed: GarlaVelFeed?, position: Int) {
        feedCache = GarlaVelFeedCache(feed ?: GarlaVelFeed(), position)
    }

    fun savePosition(key: String, position: Int) {
        positions[key] = position
    }
}
