/*
 * Configures RequestTimingSettings for the retry experiment, named by ExperimentNames, with the
 * default variant set.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment

/**
 * Six 0L values follow the name and variants, and RequestTimingSettings gives them their meaning.
 */
class RetrySettingExperiment : RequestTimingSettings(
        ExperimentNames.retrySettingName(),
        BaseExperiment.defaultValues(),
        0L,
        0L,
        0L,
        0L,
        0L,
        0L,
)
