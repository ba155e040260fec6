/*
 * Caps tags shown in feeds with a parameter defaulting to five; isExpEnabled treats every variant
 * but A as active.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class ShowTagsExperiment: BaseExperiment("2024_05_24_show_tags_in_feeds_android") {
    val maxTagsCount by parameter("max_shows_tags_count", 5L)

    fun isExpEnabled(): Boolean = !isVariantA()
}
