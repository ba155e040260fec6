/*
 * Current gallery position counted with and without ads, whether it is an ad, plus its limits.
 */
package mobi.garlavel.gallery.state.data

data class PositionCache(
        var positionLimits: GalleryPositionLimits = GalleryPositionLimits(),
        var currentPosition: Int = 0,
        var currentPositionNoAd: Int = 0,
        var isAd: Boolean = false
)
