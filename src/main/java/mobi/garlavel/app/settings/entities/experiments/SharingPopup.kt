/*
 * Maps the sharing popup variant to a SharingPopupType, checking B before C, so variant A or any
 * other value falls through to DEFAULT.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.analytics.ab.sharing.SharingPopupType
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class SharingPopup : GarlaVelExperiment(
    "2020_09_08_sharing_popup",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {
    fun getSharingPopupType(): SharingPopupType = when {
        isVariantB -> SharingPopupType.WITHOUT_FB_TW_LINKEDIN
        isVariantC -> SharingPopupType.WITH_FB_TW_LINKEDIN
        else -> SharingPopupType.DEFAULT
    }
}
