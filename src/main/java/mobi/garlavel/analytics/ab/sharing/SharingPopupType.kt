package mobi.garlavel.analytics.ab.sharing

/**
 * Layout of the sharing popup chosen by the sharing popup experiment.
 */
enum class SharingPopupType {
    DEFAULT,
    WITHOUT_FB_TW_LINKEDIN,
    WITH_FB_TW_LINKEDIN
}
