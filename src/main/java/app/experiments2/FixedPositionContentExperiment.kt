/*
 * Exposes the fixed-position content list as a raw JSON array string, empty by default, plus a
 * not-variant-A check.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Content position experiment
 */
class FixedPositionContentExperiment :
    ExperimentSettings("2024_08_29_fixed_position_content_android") {

    val fixedContentsJson: String by parameter("fixed_contents", "[]")

    val isNotVariantA: Boolean get() = !isVariantA()

    companion object;
}
