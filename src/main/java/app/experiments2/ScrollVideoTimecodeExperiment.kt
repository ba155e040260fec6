/*
 * Gives a scroll threshold in seconds, 10 by default, and a fast scroll flag that defaults to off.
 */
package app.experiments2

import ads.config.FeatureRegistry
import mobi.garlavel.app.settings.entities.ExperimentSettings

class ScrollVideoTimecodeExperiment : ExperimentSettings("2024_06_26_scroll_video_timecode_android") {

    val scrollAvailableFromSec: Long by parameter("scroll_available_from", 10L)
    val isFastScrollEnabled: Boolean by parameter("fast_scroll_enabled", false)

    /**
     * Also requires FeatureRegistry.config.isNotVariantA, so a false value there disables
     * scrolling even outside variant A.
     */
    val isScrollVideoEnabled get() = !isVariantA() && FeatureRegistry.config.isNotVariantA
}
