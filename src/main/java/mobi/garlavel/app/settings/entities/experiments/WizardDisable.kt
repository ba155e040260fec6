package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The first-run wizard is skipped.
 */
open class WizardDisable : GarlaVelExperiment("2019_wizard_disable")
