package mobi.garlavel.privacy.gdpr.data

/**
 * A vendor of the consent screen: the purposes and features it declares, each with the user's
 * choice, and the purposes it claims as legitimate interest.
 */
class VendorNotificationData(
    val id: Int,
    val name: String?,
    val purposes: List<NotificationData>,
    val specialPurposes: List<NotificationData>,
    val features: List<NotificationData>,
    val specialFeatures: List<NotificationData>,
    val legIntPurposes: List<Int>
)
