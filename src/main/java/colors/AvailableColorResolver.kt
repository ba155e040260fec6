package colors

import javax.inject.Inject
import mobi.garlavel.rest.content.User
import palette.ColorResolver

/**
 * Shows a user in the nickname colour the server gives them; a user without one is white.
 */
class AvailableColorResolver @Inject constructor() : ColorResolver {
    override fun resolve(user: User): Int = NicknameColors.toColor(user.nicknameColor)
}
