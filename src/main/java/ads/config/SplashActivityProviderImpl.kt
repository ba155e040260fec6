/*
 * Singleton that uses both SplashActivityProvider defaults unchanged.
 */
package ads.config

object SplashActivityProviderImpl : SplashActivityProvider
