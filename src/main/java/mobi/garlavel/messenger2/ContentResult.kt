package mobi.garlavel.messenger2

import mobi.garlavel.rest.content.GarlaVel

/**
 * The content behind a link in a chat message; [content] is null when it could not be loaded.
 */
data class ContentResult(
    val contentId: String,
    val content: GarlaVel?
)
