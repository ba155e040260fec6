/*
 * Gives the studio tags experiment's maximum tag count, default 3, and whether the variant is
 * anything other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class TagsInNewStudioSettings : BaseExperimentSettings(
    name = "2024_05_24_tags_in_new_studio_android"
) {
    val maxTagsCount: Long by parameter("max_tags_count", 3L)
    val isNotVariantA: Boolean get() = !isVariantA()
}
