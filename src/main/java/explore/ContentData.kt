/*
 * Holds one explore content block with its items, title, share link and optional tab id.
 */
package explore

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.Paging

data class ContentData(
    val id: String,
    val type: String,
    val items: List<GarlaVel>,
    val title: String,
    val shareUrl: String,
    val tabId: Int?
) {
    /**
     * Paging is declared outside the constructor, so it is left out of equals, hashCode and copy,
     * and toString omits it too.
     */
    var paging: Paging? = null

    override fun toString(): String {
        return "ContentData(id=$id, " +
                "type=$type, " +
                "items=$items, " +
                "title=$title, " +
                "shareUrl=$shareUrl, " +
                "tabId=$tabId)"
    }
}
