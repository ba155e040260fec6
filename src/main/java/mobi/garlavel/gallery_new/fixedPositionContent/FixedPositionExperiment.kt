/*
 * Exposes settings of the fixed-position content experiment, read once at construction: the JSON
 * describing the fixed contents, and whether the feature is on, which is true for any variant
 * other than A.
 */
package mobi.garlavel.gallery_new.fixedPositionContent

import app.experiments.ExperimentSettings
import app.experiments2.FixedPositionContentExperiment
import javax.inject.Inject

open class FixedPositionExperiment @Inject constructor(private val abExperimentsHelper: ExperimentSettings) {
    private val settings: FixedPositionContentExperiment =
        abExperimentsHelper.fixedPositionContentExperiment

    open val experimentValue: String
        get() = settings.fixedContentsJson
    open val isExperimentEnabled: Boolean
        get() = settings.isNotVariantA
}
