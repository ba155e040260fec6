package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.analytics.ab.SmileButtonType
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The smile button gets another design: B shows a heart, C the "awesome" button; A keeps the
 * smile.
 */
open class SmileButtonDesign : GarlaVelExperiment(
    "2020_smile_button_design",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {

    val smileButtonType: SmileButtonType
        get() = when {
            isVariantB -> SmileButtonType.HEART
            isVariantC -> SmileButtonType.AWESOME
            else -> SmileButtonType.SMILE
        }
}
