package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Collective is hidden for new users.
 */
open class HideCollective : GarlaVelExperiment("2020_hide_collective")
