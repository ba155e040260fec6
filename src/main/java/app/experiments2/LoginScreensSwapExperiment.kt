/*
 * Reports whether the login screen swap experiment assigns variant B.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class LoginScreensSwapExperiment :
    BaseExperiment("2021_02_16_swap_login_screens") {

    val isVariantBEnabled: Boolean
        get() = isVariantB()
}
