/*
 * Gates the feed redesign through two checks on the assigned variant, variant C and anything but
 * A, plus a sound-button parameter.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class FeedDesignExperiment : BaseExperiment(
    "2024_05_07_new_feed_design_android",
    variants = variantsOne()
) {

    val isVariantCEnabled: Boolean
        get() = isVariantC()

    val isNotVariantA: Boolean
        get() = !isVariantA()

    /**
     * Defaults to true, so the button stays visible unless the parameter says otherwise.
     */
    val isSoundButtonVisible by parameter("is_sound_button_visible", true)
}
