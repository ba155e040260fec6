/*
 * Exposes the default auth, login, logout and register factory singletons. Every getter returns
 * the same object on each read.
 */
package ads.config

object AuthProviders {

    val authenticatorFactory: AuthenticatorFactory
        get() = DefaultAuthenticatorFactory

    val loginProvider: SocialLoginFactory
        get() = DefaultSocialLoginFactory

    val logoutProvider: LogoutProvider
        get() = DefaultLogoutProvider

    val userProfileProvider: SocialRegisterFactory
        get() = SocialRegisterFactoryImpl
}
