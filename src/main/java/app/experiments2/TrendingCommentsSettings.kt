/*
 * Maps the trending comments experiment's variant to a thumbnail display mode.
 */
package app.experiments2

import comments.TrendingCommentsThumbMode
import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class TrendingCommentsSettings : BaseExperimentSettings(
    name = "2020_10_29_trending_comments",
    allPossibleVariants = BaseExperimentSettings.possibleVariants()
) {

    val thumbMode: TrendingCommentsThumbMode
        get() = when {
            isVariantB() -> TrendingCommentsThumbMode.WITH_THUMB
            isVariantC() -> TrendingCommentsThumbMode.WITHOUT_THUMB
            else -> TrendingCommentsThumbMode.DEFAULT
        }
}
