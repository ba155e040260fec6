/*
 * Gates a secondary cohort, taking the experiment name from ExperimentNames, and is true outside
 * cohort A.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment

class SecondaryCohortGate : BaseExperiment(ExperimentNames.secondaryCohortName()) {
    val isNotInVariantA get() = !isVariantA
}
