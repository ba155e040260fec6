package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.gallery.items.elements.trandingcomments.data.TrendingCommentsType

/**
 * Trending comments show under content: B with a thumbnail, C without; A keeps the default.
 */
open class TrendingComments : GarlaVelExperiment(
    "2020_10_29_trending_comments",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {

    val trendingCommentsType: TrendingCommentsType
        get() = when {
            isVariantB -> TrendingCommentsType.WITH_THUMB
            isVariantC -> TrendingCommentsType.WITHOUT_THUMB
            else -> TrendingCommentsType.DEFAULT
        }
}
