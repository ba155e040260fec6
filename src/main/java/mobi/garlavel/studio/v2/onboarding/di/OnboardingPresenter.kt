package mobi.garlavel.studio.v2.onboarding.di

import javax.inject.Qualifier

/**
 * Marks the Presenter binding of the studio onboarding (real or fake).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingPresenter
