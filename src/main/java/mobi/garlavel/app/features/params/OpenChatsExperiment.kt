package mobi.garlavel.app.features.params

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.Experiment

/**
 * Experiment on open chats.
 */
class OpenChatsExperiment : Experiment(ABExperimentNames.OPEN_CHATS)
