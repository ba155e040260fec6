package mobi.garlavel.privacy.gdpr.data

/**
 * One purpose or feature of the consent screen, by its TCF id, with the user's choice.
 */
class NotificationData(
    val id: Int,
    val name: String?,
    val description: String?,
    var isAccepted: Boolean = false
)
