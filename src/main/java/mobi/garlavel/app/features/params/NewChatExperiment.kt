package mobi.garlavel.app.features.params

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.Experiment

/**
 * Experiment on the new chats.
 */
class NewChatExperiment : Experiment(ABExperimentNames.NEW_CHATS)
