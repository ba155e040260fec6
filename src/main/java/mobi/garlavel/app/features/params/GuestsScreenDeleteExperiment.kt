package mobi.garlavel.app.features.params

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.Experiment

/**
 * Experiment on removing the guests screen.
 */
class GuestsScreenDeleteExperiment : Experiment(ABExperimentNames.GUESTS_SCREEN_DELETE)
