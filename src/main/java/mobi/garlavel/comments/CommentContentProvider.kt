package mobi.garlavel.comments

import mobi.garlavel.rest.content.GarlaVel

/**
 * A screen holding the comments screen that already has the contents it shows, so the comments
 * screen does not load them again.
 */
interface CommentContentProvider {
    fun getContent(contentId: String): GarlaVel?
}
