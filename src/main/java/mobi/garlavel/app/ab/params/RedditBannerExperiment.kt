package mobi.garlavel.app.ab.params

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Content shared to Reddit carries the banner.
 */
open class RedditBannerExperiment : GarlaVelExperiment("2020_reddit_banner")
