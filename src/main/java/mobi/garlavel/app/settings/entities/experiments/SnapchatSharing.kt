package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Content can be shared to Snapchat.
 */
open class SnapchatSharing : GarlaVelExperiment("2020_snapchat_sharing")
