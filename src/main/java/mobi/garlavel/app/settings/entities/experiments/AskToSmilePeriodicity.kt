package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * How often the app asks for a smile.
 */
open class AskToSmilePeriodicity : GarlaVelExperiment("2020_08_12_ask_to_smile_2") {
    /**
     * In variant B a smile given in the session stops the asking.
     */
    fun isAskToSmileDisabledBySmileInSession(): Boolean = isVariantB
}
