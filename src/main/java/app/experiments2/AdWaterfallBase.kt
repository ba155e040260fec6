package app.experiments2

/**
 * Waterfall settings of a non-native ad format (banners).
 */
abstract class AdWaterfallBase(experimentName: String, mvpName: String) :
    WaterfallBase(experimentName, mvpName)
