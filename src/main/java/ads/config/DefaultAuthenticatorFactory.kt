/*
 * Singleton that uses every default AuthenticatorFactory method body without overriding any.
 */
package ads.config

object DefaultAuthenticatorFactory : AuthenticatorFactory
