/*
 * Turns the experiment's assigned variant into one flag for callers.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Featured content can be disliked.
 */
open class DislikeFeatured : GarlaVelExperiment("2020_dislike_featured") {
    /**
     * True only in variant B, and read anew on each access.
     */
    val isDislikeInFeaturedEnabled: Boolean
        get() = isVariantB
}
