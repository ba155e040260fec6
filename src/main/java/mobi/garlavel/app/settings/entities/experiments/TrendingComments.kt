package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Trending comments show under content.
 */
open class TrendingComments : GarlaVelExperiment("2020_10_29_trending_comments")
