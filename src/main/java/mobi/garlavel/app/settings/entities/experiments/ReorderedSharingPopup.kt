package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.analytics.ab.sharingV2.SharingPopupOrderType
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The sharing popup lists its actions in a new order.
 */
open class ReorderedSharingPopup : GarlaVelExperiment(
    "2020_reordered_sharing_popup",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {
    /**
     * B is checked before C. A and any other variant keep the DEFAULT order.
     */
    fun getSharingPopupOrderType(): SharingPopupOrderType = when {
        isVariantB -> SharingPopupOrderType.SMS_EMAIL_IG
        isVariantC -> SharingPopupOrderType.FACEBOOK_FACEBOOK_MESSENGER_SMS
        else -> SharingPopupOrderType.DEFAULT
    }
}
