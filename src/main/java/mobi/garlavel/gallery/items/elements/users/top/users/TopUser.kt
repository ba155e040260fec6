package mobi.garlavel.gallery.items.elements.users.top.users

import mobi.garlavel.rest.content.User

/**
 * A user of the top users element, with its place in the top (from 1).
 */
data class TopUser(val number: Int, val user: User)
