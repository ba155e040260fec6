package nicknames

import javax.inject.Inject
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate

/**
 * The nickname colour a user has chosen, as shown beside their nick.
 */
class NicknameColorManager @Inject constructor() {

    /**
     * The colour as a colour int, or null when the user has none.
     */
    fun colorFor(user: User?): Int? = UserDelegate.getNicknameColor(user)

    /**
     * The colour as the server sends it (hex without '#'), or "" when the user has none.
     */
    fun getNicknameColor(user: User?): String = UserDelegate.getNicknameColorHex(user)
}
