package co.`milavia`.auth.entities

import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser

/**
 * Outcome of a login: the issued token and the user, or [needRegister] when the social account has
 * no account here yet and must be registered first.
 */
data class LoginResult(
    val authSystem: AuthSystem,
    val accessToken: AccessToken?,
    val user: AuthUser?,
    val needRegister: Boolean = false
)
