package mobi.garlavel.social.auth.injection

import javax.inject.Qualifier

/**
 * Marks the SocialAuthenticator binding of Vk sign-in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VkAuthenticator
