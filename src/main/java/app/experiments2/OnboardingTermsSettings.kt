/*
 * Controls the onboarding terms experiment, which takes its enabled-by-default state from the
 * feature registry config and defaults to variant B.
 */
package app.experiments2

import ads.config.FeatureRegistry
import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class OnboardingTermsSettings : BaseExperimentSettings(
    name = "07_02_2022_onboarding_tems_of_use_android",
    enableOnDefault = FeatureRegistry.config.isOnboardingTermsEnabledByDefault(),
    defaultVariant = "B"
) {
    /**
     * Requires both conditions, so it is false when the experiment is disabled even if the variant
     * is B.
     */
    val isTermsVariantBEnabled: Boolean
        get() = isEnabled() && isVariantB()
}
