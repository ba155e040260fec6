/*
 * Provides the activity's onboarding controller: the experiment controller when the view model
 * says onboarding should show, otherwise the fake one.
 */
package mobi.garlavel.app.icon.di

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.app.icon.AppIconViewModel
import mobi.garlavel.app.icon.controller.AppIconOnBoardingController
import mobi.garlavel.app.icon.controller.ExperimentAppIconOnBoardingController
import mobi.garlavel.app.icon.controller.FakeAppIconOnBoardingController
import mobi.garlavel.di.scope.ActivityScope

@Module
class AppIconOnBoardingModule {

    @Provides
    @ActivityScope
    fun provideAppIconOnBoardingController(
            appIconViewModel: AppIconViewModel,
            experimentAppIconOnBoardingController: Lazy<ExperimentAppIconOnBoardingController>,
            fakeAppIconOnBoardingController: Lazy<FakeAppIconOnBoardingController>
    ): AppIconOnBoardingController =
            if (appIconViewModel.shouldShowOnBoarding()) {
                // Both controllers arrive as dagger Lazy, so get() builds only the chosen one. The
                // other controller and its dependencies are never constructed.
                experimentAppIconOnBoardingController
            } else {
                fakeAppIconOnBoardingController
            }.get()
}
