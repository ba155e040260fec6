/*
 * Holds separate haptic flags for likes and subscriptions, both false by default, alongside a
 * check that the variant is not A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class HapticFeedbackExperiment : BaseExperiment(
    "2024_04_04_taptic_likes_subs_android",
     variants = variantsTwo()
) {

    val isHapticLikesEnabled by parameter("taptic_like", false)

    val isHapticSubsEnabled by parameter("taptic_subscription", false)

    val isNotVariantA: Boolean
        get() = !isVariantA()
}
