/*
 * Exposes only whether an unlogged user is in cohort B.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class UnloggedCollectiveExperiment: BaseExperiment("2020_06_29_collective_for_unlogged") {
    val isInVariantB get() = isVariantB
}
