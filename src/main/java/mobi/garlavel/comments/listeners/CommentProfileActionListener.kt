package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.User

/**
 * Told when a profile link (a mention) in a comment is tapped.
 */
interface CommentProfileActionListener {
    fun onProfileClick(user: User)
}
