/*
 * Reduces the experiment to one check that callers can make.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Feed sections get new names.
 */
open class NewSectionNames : GarlaVelExperiment("2020_new_section_names") {
    /**
     * True only when the assigned variant is B.
     */
    fun isNewSectionNamesEnabled(): Boolean = isVariantB
}
