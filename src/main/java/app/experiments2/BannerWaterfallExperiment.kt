/*
 * Binds the AdWaterfallBase settings to the banner experiment name and the banner_waterfall key.
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class BannerWaterfallExperiment :
    AdWaterfallBase(ExperimentNames.names.banner(), "banner_waterfall")
