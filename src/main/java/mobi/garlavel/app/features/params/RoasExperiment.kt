package mobi.garlavel.app.features.params

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.Experiment

/**
 * Experiment on the return-on-ad-spend tracking.
 */
class RoasExperiment : Experiment(ABExperimentNames.ROAS)
