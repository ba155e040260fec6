/*
 * Gates a feed cohort, taking the experiment name from ExperimentNames, and is true outside cohort
 * A.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment

class FeedCohortGate : BaseExperiment(ExperimentNames.feedCohortName()) {
    val isNotInVariantA get() = !isVariantA
}
