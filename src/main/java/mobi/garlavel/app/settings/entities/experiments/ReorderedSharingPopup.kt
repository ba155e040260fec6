package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The sharing popup lists its actions in a new order.
 */
open class ReorderedSharingPopup : GarlaVelExperiment("2020_reordered_sharing_popup")
