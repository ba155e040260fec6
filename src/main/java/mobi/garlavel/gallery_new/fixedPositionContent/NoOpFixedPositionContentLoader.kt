/*
 * Loader that does nothing: filterFeatured returns the given list unchanged and the other calls
 * have no effect, so callers can use it wherever the interface is expected.
 */
package mobi.garlavel.gallery_new.fixedPositionContent

import mobi.garlavel.rest.content.GarlaVel

internal class NoOpFixedPositionContentLoader: FixedPositionContentLoader {
    override fun markViewed(contentId: String) {
        // no op
    }

    override fun filterFeatured(defaultFeaturedList: List<GarlaVel>): List<GarlaVel> {
        return defaultFeaturedList
    }

    override fun resetAttached() {
        // no op
    }

    override suspend fun refresh() {
        // no op
    }
}
