package palette

import mobi.garlavel.rest.content.User

/**
 * The colour a user is shown in (their nick on a content's summary), as a colour int.
 */
interface ColorResolver {
    fun resolve(user: User): Int
}
