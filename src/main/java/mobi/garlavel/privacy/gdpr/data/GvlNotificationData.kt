package mobi.garlavel.privacy.gdpr.data

import mobi.garlavel.rest.gdpr.Gvl

/**
 * The choices of the GDPR consent screen, built from the vendor list. Nothing is accepted until the
 * user says so. A purpose or feature is one object shared by the list and by every vendor that
 * declares it, so a choice made on it counts for all of them.
 */
class GvlNotificationData(
    val vendorListVersion: Int,
    val tcfPolicyVersion: Int,
    val purposes: List<NotificationData>,
    val specialPurposes: List<NotificationData>,
    val features: List<NotificationData>,
    val specialFeatures: List<NotificationData>,
    val vendors: List<VendorNotificationData>,
    var nonTcfVendors: Boolean = false
) {

    companion object {
        fun of(gvl: Gvl): GvlNotificationData {
            val purposes = gvl.purposes.orEmpty().map(::toNotification)
            val specialPurposes = gvl.specialPurposes.orEmpty().map(::toNotification)
            val features = gvl.features.orEmpty().map(::toNotification)
            val specialFeatures = gvl.specialFeatures.orEmpty().map(::toNotification)
            val vendors = gvl.vendors.orEmpty().map { vendor ->
                VendorNotificationData(
                    id = vendor.id,
                    name = vendor.name,
                    purposes = pick(purposes, vendor.purposes),
                    specialPurposes = pick(specialPurposes, vendor.specialPurposes),
                    features = pick(features, vendor.features),
                    specialFeatures = pick(specialFeatures, vendor.specialFeatures),
                    legIntPurposes = vendor.legIntPurposes.orEmpty()
                )
            }
            return GvlNotificationData(
                gvl.vendorListVersion,
                gvl.tcfPolicyVersion,
                purposes,
                specialPurposes,
                features,
                specialFeatures,
                vendors
            )
        }

        private fun toNotification(item: Gvl.Item) = NotificationData(item.id, item.name, item.description)

        private fun pick(all: List<NotificationData>, ids: List<Int>?): List<NotificationData> {
            val wanted = ids.orEmpty()
            return all.filter { it.id in wanted }
        }
    }
}

/**
 * Accepts or refuses everything at once: every purpose and feature, and the vendors outside the
 * TCF.
 */
fun GvlNotificationData.setAllAccepted(isAccepted: Boolean) {
    (purposes + specialPurposes + features + specialFeatures).forEach { it.isAccepted = isAccepted }
    nonTcfVendors = isAccepted
}
