package mobi.garlavel.comments.models

import mobi.garlavel.rest.content.User

/**
 * A link to a user's profile in a text (a mention).
 */
class ProfileLink(
    url: String,
    start: Int,
    end: Int,
    val user: User
) : ComplexLink(url, start, end)
