package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Sharing shows a Facebook like button.
 */
open class FacebookLikeSharingButton : GarlaVelExperiment("2019_facebook_like_sharing_button")
