package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Featured deeplinks open inside the featured feed.
 */
open class DeeplinkInFeatured : GarlaVelExperiment("2021_07_15_deeplink_in_featured_2")
