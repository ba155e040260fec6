/*
 * Experiment that reports the achievements system as enabled only when its variant is B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The achievements system experiment.
 */
open class AchievementsSystem : GarlaVelExperiment("2019_achievements_system") {
    fun isAchievementsSystemEnabled(): Boolean = isVariantB
}
