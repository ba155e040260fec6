/*
 * Reads a Long content position parameter (literal 5L) under the default variant set, and treats
 * every cohort except A as enabled.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class ContentMappingExperiment : BaseExperiment(
        "2023_07_07_content_mapping_android",
        variants = BaseExperiment.defaultValues(),
) {

    val isExpEnabled: Boolean get() = !isVariantA
    val firstContentPosition by parameter("first_content_position", 5L)

    companion object
}
