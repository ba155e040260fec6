package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Facebook bidding is switched off.
 */
open class FacebookBiddingDisable : GarlaVelExperiment("disable_facebook_bidding")
