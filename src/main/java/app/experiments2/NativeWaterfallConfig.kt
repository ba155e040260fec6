/*
 * Configures NativeWaterfallBase with the native waterfall experiment name and mvpName
 * native_waterfall.
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class NativeWaterfallConfig : NativeWaterfallBase(
    experimentName = ExperimentNames.nativeWaterfall(),
    mvpName = "native_waterfall"
)
