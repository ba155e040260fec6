/*
 * Binds native waterfall settings to the native experiment name from ExperimentNames.
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class NativeWaterfallExperiment :
    NativeWaterfallBase(ExperimentNames.names.native(), "native_waterfall")
