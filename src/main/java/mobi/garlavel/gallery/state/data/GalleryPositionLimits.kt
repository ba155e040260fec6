/*
 * Holds a mutable left border and a trimmed ad count, each with a sentinel default that the reset
 * methods restore.
 */
package mobi.garlavel.gallery.state.data

import kotlin.math.max

data class GalleryPositionLimits(
        var leftBorder: Int = NO_LEFT_BORDER,
        var trimmedAdCount: Int = NO_TRIMMED_AD
) {
    /**
     * The data border sits five before the left border and never below the sentinel; for example,
     * border 3 gives -1 and border 12 gives 7.
     */
    fun getLeftDataBorder() = max(NO_LEFT_BORDER, leftBorder - 5)
    fun resetLeftBorder() {
        leftBorder = NO_LEFT_BORDER
    }

    fun resetTrimmedAd() {
        trimmedAdCount = NO_TRIMMED_AD
    }

    companion object {
        @JvmStatic
        val NO_LEFT_BORDER = -1

        @JvmStatic
        val NO_TRIMMED_AD = 0
    }
}
