/*
 * Chooses the presenter for the force-update popup in a fragment: a real presenter when the
 * criterion supports the fragment and the popup should show, otherwise a placeholder presenter.
 */
package mobi.garlavel.forceupdate.di

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.FakePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.forceupdate.ForceUpdatePopupCriterion
import mobi.garlavel.forceupdate.ForceUpdatePopupPresenter
import mobi.garlavel.forceupdate.NewForceUpdatePopupPresenter

@Module
class ForceUpdateFragmentModule {
    @Provides
    @FragmentScope
    @ForceUpdatePresenter
    fun provideForceUpdatePopupPresenter(
        fragment: Fragment,
        criterion: ForceUpdatePopupCriterion,
        realPresenter: Lazy<ForceUpdatePopupPresenter>,
        newRealPresenter: Lazy<NewForceUpdatePopupPresenter>,
        fakePresenter: Lazy<FakePresenter>
    ): Presenter {
        // Branches are checked in order, so a fragment that passes both support checks gets the
        // older presenter. Only the chosen Lazy is resolved by get(), so the others are not built
        // here.
        return when {
            criterion.isFragmentSupported(fragment) && criterion.isShouldShowPopup -> realPresenter
            criterion.isFragmentSupportedNewGallery(fragment) && criterion.isShouldShowPopup -> newRealPresenter
            else -> fakePresenter
        }.get()
    }
}
