package mobi.garlavel.social.auth.injection

import javax.inject.Qualifier

/**
 * Marks the SocialAuthenticator binding of Apple sign-in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppleAuthenticator
