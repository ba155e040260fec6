/*
 * Holds two lists of sharing entries; the second is empty unless given.
 */
package mobi.garlavel.social.share.actions

data class SharingData(
    val sharingItems: List<SharingItem>,
    val contentInteractions: List<SharingItem> = emptyList()
)
