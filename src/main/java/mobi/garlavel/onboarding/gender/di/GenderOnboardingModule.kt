/*
 * Fragment-scoped Dagger bindings for the gender onboarding screen. One marks the screen as
 * closable only for installations that are not new, and the other picks the gender choice
 * presenter the screen receives.
 */
package mobi.garlavel.onboarding.gender.di

import co.`milavia`.bricks.Assert
import dagger.Module
import dagger.Provides
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.gender.criterion.UserGenderChoiceOnboardingCriterion
import mobi.garlavel.onboarding.gender.presenter.SimpleGenderChoicePresenter
import mobi.garlavel.onboarding.gender.presenter.TypedGenderChoicePresenter

@Module
class GenderOnboardingModule {

    @FragmentScope
    @Provides
    @GenderClosableCriterion
    fun provideGenderClosableCriterion(): Boolean =
        !InstallationHelper.isNewInstallation()

    @FragmentScope
    @Provides
    fun provideTypedGenderChoicePresenter(
        userGenderChoiceOnboardingCriterion: UserGenderChoiceOnboardingCriterion,
        simpleGenderChoicePresenter: dagger.Lazy<SimpleGenderChoicePresenter>
    ): TypedGenderChoicePresenter {
        // The simple presenter is lazy, so it is built only when chosen. Both branches return it,
        // but the else branch first reports through Assert.fail that no criterion matched.
        return when {
            userGenderChoiceOnboardingCriterion.shouldShowGenderChoice() -> simpleGenderChoicePresenter.get()
            else -> {
                Assert.fail("No experiments with gender choice")
                simpleGenderChoicePresenter.get()
            }
        }
    }
}
