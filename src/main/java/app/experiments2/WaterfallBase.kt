package app.experiments2

/**
 * Waterfall settings named by the experiment, with the waterfall in the parameter mvpName.
 */
abstract class WaterfallBase(experimentName: String, mvpName: String) :
    WaterfallSettings(experimentName, mvpName)
