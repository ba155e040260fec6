package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The onboarding shows how to mark all as read.
 */
open class MarkAllAsReadOnBoarding : GarlaVelExperiment("2020_mark_all_as_read_onboarding") {
    val isMarkAllAsReadOnboardingEnabled: Boolean
        get() = isVariantB
}
