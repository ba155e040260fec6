/*
 * Binds the shared ad-position settings to the default experiment name constant.
 */
package app.experiments2

import app.lanmelia.ExperimentNames

class AdsPositionDefaultSettings : AdsPositionSettings(
    name = ExperimentNames.adsPositionDefaultName,
)
