package mobi.garlavel.app.features.params

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.Experiment

/**
 * Experiment on the chat antispam.
 */
class AntispamChatsExperiment : Experiment(ABExperimentNames.ANTISPAM_CHATS)
