/*
 * Uses every default login builder from SocialLoginFactory unchanged, with nothing overridden.
 */
package ads.config

object DefaultSocialLoginFactory : SocialLoginFactory
