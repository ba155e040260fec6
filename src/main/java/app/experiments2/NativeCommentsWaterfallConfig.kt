/*
 * Configures WaterfallBase with the native comments experiment name and mvpName
 * native_comments_waterfall.
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class NativeCommentsWaterfallConfig : WaterfallBase(
    experimentName = ExperimentNames.nativeCommentsWaterfall(),
    mvpName = "native_comments_waterfall"
)
