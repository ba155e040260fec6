/*
 * Reports whether this experiment, built with variantsOne(), currently assigns variant B.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class AskToSmileExperiment : BaseExperiment("2020_08_12_ask_to_smile_2", variants = variantsOne()) {

    val isVariantBEnabled: Boolean
        get() = isVariantB()
}
