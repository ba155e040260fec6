/*
 * Auth navigation callbacks, keyed by an AuthSystem, optionally with an AuthUser, or taking no
 * arguments.
 */
package app.navigation2

import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser

interface AuthFlowListener {
    fun openSignUp(authSystem: AuthSystem)

    fun openSignUpWithUser(authSystem: AuthSystem, user: AuthUser)

    fun openSignIn()

    fun openAuthSystem(authSystem: AuthSystem)
}
