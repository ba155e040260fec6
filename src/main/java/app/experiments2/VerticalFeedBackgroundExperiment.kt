/*
 * Reports the vertical feed background experiment as on for any cohort other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class VerticalFeedBackgroundExperiment : BaseExperiment("2024_07_05_vertical_feed_native_background"){
    val isNotInVariantA get() = !isVariantA
}
