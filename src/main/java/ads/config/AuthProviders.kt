package ads.config

/**
 * These getters always return the same singletons; change them here to swap implementations.
 */
object AuthProviders {

    val authenticatorFactory: AuthenticatorFactory
        get() = DefaultAuthenticatorFactory

    val loginProvider: LoginProvider
        get() = DefaultLoginProvider

    val logoutProvider: LogoutProvider
        get() = DefaultLogoutProvider

    val userProfileProvider: UserProfileProvider
        get() = DefaultUserProfileProvider
}
