package mobi.garlavel.config

/**
 * Auth setup of the current project; the projects share one setup: the factories of the
 * authenticators and of the login and logout interactors for each sign-in system.
 */
object ProjectAuth {

    val authenticators: ProjectAuthenticators
        get() = ProjectAuthenticatorsImpl

    val loginInteractors: ProjectLoginInteractors
        get() = ProjectLoginInteractorsImpl

    val logoutInteractors: ProjectLogoutInteractors
        get() = ProjectLogoutInteractorsImpl
}
