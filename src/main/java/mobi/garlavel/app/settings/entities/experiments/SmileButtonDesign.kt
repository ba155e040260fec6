package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The smile button gets another design.
 */
open class SmileButtonDesign : GarlaVelExperiment("2020_smile_button_design")
