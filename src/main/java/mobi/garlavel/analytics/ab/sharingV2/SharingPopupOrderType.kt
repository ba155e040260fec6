package mobi.garlavel.analytics.ab.sharingV2

/**
 * Order of the actions in the reordered sharing popup, chosen by the reordered sharing popup
 * experiment.
 */
enum class SharingPopupOrderType {
    DEFAULT,
    SMS_EMAIL_IG,
    FACEBOOK_FACEBOOK_MESSENGER_SMS
}
