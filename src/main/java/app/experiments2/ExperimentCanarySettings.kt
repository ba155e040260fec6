/*
 * Registers the canary experiment by name alone, with no parameters or derived flags.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class ExperimentCanarySettings : BaseExperimentSettings(
    name = "2022_12_27_experiment_canary"
)
