/*
 * Carries one tag event: optional view and text plus an isUser flag.
 */
package co.garlavel.imort.taggroup

data class TagEvent(
    val tagView: TagView? = null,
    val tagText: String? = null,
    val isUser: Boolean = false
)
