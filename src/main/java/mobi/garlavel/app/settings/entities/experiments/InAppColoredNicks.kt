package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The in-app purchase of a coloured nick.
 */
open class InAppColoredNicks : GarlaVelExperiment("2019_03_22_in_app_colored_nick_android")
