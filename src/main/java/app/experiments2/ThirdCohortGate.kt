/*
 * Gates a third cohort, taking the experiment name from ExperimentNames, and is true outside
 * cohort A.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment

class ThirdCohortGate : BaseExperiment(ExperimentNames.thirdCohortName()) {
    val isNotInVariantA get() = !isVariantA
}
