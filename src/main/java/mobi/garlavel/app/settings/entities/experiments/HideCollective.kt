package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.gallery.collective.ab.HideCollectiveType

/**
 * Collective is hidden for new users.
 */
open class HideCollective : GarlaVelExperiment("2020_hide_collective") {

    private val hideType by parameter("hide_type", "")

    /**
     * For how long collective is hidden; null while the experiment is off or names no known type.
     */
    val hideCollectiveType: HideCollectiveType?
        get() = if (isExperimentEnabled()) HideCollectiveType.fromValue(hideType) else null
}
