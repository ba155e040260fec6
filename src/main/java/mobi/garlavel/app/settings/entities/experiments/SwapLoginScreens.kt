package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The login and sign-up screens swap places.
 */
open class SwapLoginScreens : GarlaVelExperiment("2021_02_16_swap_login_screens") {
    fun isSwapLoginScreensEnabled(): Boolean = isVariantB
}
