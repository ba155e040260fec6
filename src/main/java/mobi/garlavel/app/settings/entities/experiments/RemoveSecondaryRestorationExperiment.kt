/*
 * Reports whether this user's variant skips the secondary restoration step.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The secondary state restoration is skipped.
 */
open class RemoveSecondaryRestorationExperiment : GarlaVelExperiment("2021_remove_secondary_restoration") {
    /**
     * True in variant B, false for every other variant.
     */
    fun isSecondaryRestorationRemoved(): Boolean = isVariantB
}
