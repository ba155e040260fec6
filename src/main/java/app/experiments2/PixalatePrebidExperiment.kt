/*
 * Reports the prebid experiment as on for any cohort other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class PixalatePrebidExperiment : BaseExperiment("2024_02_21_pixalate_prebid_android") {
    val isNotInVariantA get() = !isVariantA
}
