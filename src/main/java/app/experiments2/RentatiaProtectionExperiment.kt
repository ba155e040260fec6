/*
 * Exposes whether variant B is assigned for the rentatia_protection experiment.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class RentatiaProtectionExperiment : ExperimentSettings("rentatia_protection") {

    val isVariantBEnabled get() = isVariantB()
}
