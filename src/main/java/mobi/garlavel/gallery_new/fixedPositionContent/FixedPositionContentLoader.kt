/*
 * Contract for placing fixed-position content into pages of a featured list, tracking views,
 * restarting page positions and reloading the configured content.
 */
package mobi.garlavel.gallery_new.fixedPositionContent

import mobi.garlavel.rest.content.GarlaVel

interface FixedPositionContentLoader {
    fun markViewed(contentId: String)
    fun filterFeatured(defaultFeaturedList: List<GarlaVel>): List<GarlaVel>
    fun resetAttached()
    suspend fun refresh()
}
