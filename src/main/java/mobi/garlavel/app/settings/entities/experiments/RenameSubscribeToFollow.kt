/*
 * Tells callers whether subscribe actions are worded as follow.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Subscribe is worded as follow.
 */
open class RenameSubscribeToFollow : GarlaVelExperiment("2020_rename_subscribe_to_follow") {
    /**
     * True in variant B alone, and computed again on every call.
     */
    fun isRenameSubscribeToFollowEnabled(): Boolean = isVariantB
}
