/*
 * Holds position state; the embedded limits are nullable and every field has a default, giving a
 * no-argument constructor.
 */
package mobi.garlavel.gallery.state.data.entity

import androidx.room.Embedded

data class PositionCacheEntity(
    @Embedded var galleryPositionLimitsEntry: GalleryPositionLimitsEntry? = null,
    var currentPosition: Int = 0,
    var currentPositionNoAd: Int = 0,
    var isAd: Boolean = false,
)
