package mobi.garlavel.gallery.items.elements.users.top.users

import mobi.garlavel.rest.content.User

/**
 * What a row of the top users element asks for: subscribing to its user.
 */
interface TopUserInteractions {

    fun subscribeUser(user: User)
}
