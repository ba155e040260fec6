package mobi.garlavel.ads

import mobi.garlavel.config.Project

object AdsExperimentNames {
    /**
     * Computed once, on first access. Every experiment name below embeds it, so garlaVelX looks up
     * its own "x_" experiments.
     */
    private var experimentPrefix: String = if (Project.isCurrentProjectGarlaVelX) {
        "x_"
    } else {
        ""
    }

    val VAST_IN_COMMENTS = "${experimentPrefix}2021_03_25_video_ads_in_comments_android"
    val INTERSTITIAL_ON_START = "${experimentPrefix}2021_08_26_interstitials_2_android"
    val VERTICAL_FEED_ADS_ENGINE_V3 = "${experimentPrefix}vertical_feed_ads_engine_v3_android"
    val ADS_ENGINE_V3: String = "${experimentPrefix}ads_engine_v3_android"
}
