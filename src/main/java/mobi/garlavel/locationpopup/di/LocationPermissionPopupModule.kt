package mobi.garlavel.locationpopup.di

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.FakePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion
import mobi.garlavel.locationpopup.LocationPermissionPopupPresenter

@Module
class LocationPermissionPopupModule {
    @Provides
    @FragmentScope
    @LocationPermissionPresenter
    fun provideLocationPermissionPopupPresenter(
        fragment: Fragment,
        criterion: LocationPermissionPopupCriterion,
        realPresenter: Lazy<LocationPermissionPopupPresenter>,
        fakePresenter: Lazy<FakePresenter>
    ): Presenter {
        // Only the chosen Lazy is resolved. Whether the popup shows at a given moment is left to
        // the criterion the popup queue asks; here only the experiment and the screen decide.
        return when {
            criterion.isExperimentEnabled() && criterion.isFragmentSupported(fragment) -> realPresenter
            else -> fakePresenter
        }.get()
    }
}
