/*
 * Store review experiment enabled only in variant B, with first_run_rate falling back to 3 and
 * run_delay_days falling back to 180.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class StoreReviewsExperiment :
    GarlaVelExperiment(
        "2021_01_15_store_reviews"
    ) {
    val firstRunRate: Long by parameter("first_run_rate", 3L)
    val runDelayDays: Long by parameter("run_delay_days", 180L)

    fun isStoreReviewsEnabled(): Boolean = isVariantB
}
