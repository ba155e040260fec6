/*
 * Transition experiment over variants A, B and C: B and C both enable it, only B counts as the
 * soft form, and link reads the install link parameter with an empty fallback.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class GarlaVelXTransition :
    GarlaVelExperiment(
        "2021_09_03_ifunnyx_transition",
        allPossibleVariants = GarlaVelExperiment.A_B_C
    ) {
    val link: String by parameter(
        LINK_PARAMETER_NAME, ""
    )

    override fun isExperimentEnabled(): Boolean = isVariantB || isVariantC

    fun isSoftExperimentEnabled(): Boolean = isVariantB

    private companion object {
        const val LINK_PARAMETER_NAME: String = "install_link_android"
    }
}
