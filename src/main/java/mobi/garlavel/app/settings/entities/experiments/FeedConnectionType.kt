package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The feed loads depending on the connection type.
 */
open class FeedConnectionType : GarlaVelExperiment("2020_feed_connection_type")
