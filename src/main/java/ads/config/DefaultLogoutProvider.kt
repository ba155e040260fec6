/*
 * Keeps LogoutProvider's default methods unchanged, overriding none of them.
 */
package ads.config

object DefaultLogoutProvider : LogoutProvider
