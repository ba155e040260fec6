/*
 * Supplies first-run rate and run-delay-days parameters, which default to 3 and 180, and reports
 * whether variant B is assigned.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class StoreReviewExperiment : BaseExperiment("2021_01_15_store_reviews") {

    val firstRunRate by parameter("first_run_rate", 3L)

    val runDelayDays by parameter("run_delay_days", 180L)

    val isVariantBEnabled: Boolean
        get() = isVariantB()
}
