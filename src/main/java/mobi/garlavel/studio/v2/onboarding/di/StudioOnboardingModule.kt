/*
 * Dagger module that binds the OnboardingPresenter-qualified Presenter, choosing between the real
 * and the fake one each time the criterion is consulted at provision.
 */
package mobi.garlavel.studio.v2.onboarding.di

import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.FakePresenter
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion
import mobi.garlavel.studio.v2.onboarding.presenter.StudioOnboardingPresenter

/** Provides the onboarding presenter, or a fake one when onboarding isn't needed */
@Module
class StudioOnboardingModule {

    @Provides
    @OnboardingPresenter
    fun provideStudioOnboardingPresenter(
        criterion: StudioOnboardingCriterion,
        studioOnboardingPresenter: Lazy<StudioOnboardingPresenter>,
        fakePresenter: Lazy<FakePresenter>
    ): Presenter {
        // Both candidates arrive as Lazy, so only the chosen presenter is constructed when get()
        // is called; the other is never built.
        return if (criterion.isNeedOnboarding) studioOnboardingPresenter.get() else fakePresenter.get()
    }
}
