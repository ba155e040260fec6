package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Top users are offered for subscription.
 */
open class TopForSubscribe : GarlaVelExperiment("2020_top_for_subscribe")
