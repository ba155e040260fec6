/*
 * AuthFlowListener whose four methods return Unit and ignore their arguments, so no auth
 * navigation happens through it.
 */
package app.navigation2

import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser

class NoOpAuthFlowListener : AuthFlowListener {
    override fun openSignUp(authSystem: AuthSystem) = Unit

    override fun openSignUpWithUser(authSystem: AuthSystem, user: AuthUser) = Unit

    override fun openSignIn() = Unit

    override fun openAuthSystem(authSystem: AuthSystem) = Unit
}
