/*
 * Exposes all SocialRegisterFactory default methods through one singleton, overriding none.
 */
package ads.config

object SocialRegisterFactoryImpl : SocialRegisterFactory
