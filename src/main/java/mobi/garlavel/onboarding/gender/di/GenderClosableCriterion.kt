package mobi.garlavel.onboarding.gender.di

import javax.inject.Qualifier

/**
 * Marks the Boolean that tells whether the gender screen may be closed.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GenderClosableCriterion
