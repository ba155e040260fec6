package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Native ads come less often during onboarding.
 */
open class NativeAdFrequencyOnboardingExperiment : GarlaVelExperiment("2021_native_ad_frequency_onboarding")
