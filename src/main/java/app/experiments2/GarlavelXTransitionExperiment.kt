/*
 * Carries an install link parameter and two checks on the assigned variant: B or C together, and B
 * alone.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class GarlavelXTransitionExperiment : BaseExperiment(
    "2021_09_03_ifunnyx_transition",
    variants = variantsOne()
) {

    val link by parameter("install_link_android", "")

    val isVariantBOrCEnabled: Boolean
        get() = isVariantB() || isVariantC()

    val isVariantBEnabled: Boolean
        get() = isVariantB()
}
