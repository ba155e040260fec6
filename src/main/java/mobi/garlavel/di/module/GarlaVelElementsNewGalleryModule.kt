/*
 * Builds the gallery-scoped parts of the new gallery: the extra-element manager, the
 * invite-friends presenter and the viewed-elements view model. Two providers test a criterion and
 * return either a real implementation or a fallback. They receive the unused candidates as dagger
 * Lazy, so only the chosen branch is ever constructed. Each binding is @GalleryScope, so the
 * choice is fixed for the life of that scope even if the criterion changes later.
 */
package mobi.garlavel.di.module

import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import co.`milavia`.bricks.extras.os.WeakHandler

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.extraElements.EmptyExtraElementItemsManager
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface
import mobi.garlavel.extraElements.ExtraElementsProviderInterface
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.items.elements.invite.InviteFriendsCriterion
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsListPresenter
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsPresenter
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsRepository
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsViewModel
import mobi.garlavel.gallery_new.extraElements.criterions.ExtraElementsNewGalleryCriterion
import mobi.garlavel.gallery_new.extraElements.state.NewFrequencyExtraElementItemsManager
import mobi.garlavel.gallery_new.items.elements.invite.presenters.NewInviteFriendsPermissionPresenter
import mobi.garlavel.gallery_new.state.NewGalleryStateSaveIdProvider
import mobi.garlavel.orm.dao.FrequencyStateDao

@Module
class GarlaVelElementsNewGalleryModule {

    @Provides
    @GalleryScope
    fun provideExtraElementManager(
            extraElementsLoader: Lazy<ExtraElementsProviderInterface>,
            elementsViewModel: Lazy<ViewedElementsViewModel>,
            galleryAdapterItemsDelegate: Lazy<AdapterItemDelegate>,
            frequencyStateDao: Lazy<FrequencyStateDao>,
            trackingValueProvider: Lazy<TrackingValueProvider>,
            extraElementsGalleryCriterion: ExtraElementsNewGalleryCriterion,
            galleryStateSaveIdProvider: Lazy<NewGalleryStateSaveIdProvider>,
            appFeaturesHelper: GarlaVelAppFeaturesHelper): ExtraElementItemsManagerInterface {
        // The Lazy dependencies are resolved only when the gallery has extra elements. Otherwise
        // none of them is created, including the DAO and the view model.
        return if (extraElementsGalleryCriterion.isGalleryHaveExtraElements) {
            // The three config values are converted with toInt() and passed by position as the
            // last three constructor arguments, in the order firstLook, secondLook, rate. They are
            // all Int, so swapping them would still compile.
            val garlaVelElementConfig = appFeaturesHelper.feedGarlaVelElementParams
            NewFrequencyExtraElementItemsManager(
                    extraElementsLoader.get(),
                    elementsViewModel.get(),
                    galleryAdapterItemsDelegate.get(),
                    frequencyStateDao.get(),
                    trackingValueProvider.get(),
                    galleryStateSaveIdProvider.get(),
                    WeakHandler(Looper.getMainLooper()),
                    garlaVelElementConfig.firstLook.toInt(),
                    garlaVelElementConfig.secondLook.toInt(),
                    garlaVelElementConfig.rate.toInt())
        } else {
            // This fallback is returned when the criterion is false, and it uses none of the
            // injected dependencies.
            EmptyExtraElementItemsManager()
        }
    }

    /**
     * Contacts permission is checked when the scope first requests the presenter. With permission
     * the list presenter is returned, otherwise the permission presenter, and only the returned
     * one is instantiated.
     */
    @Provides
    @GalleryScope
    fun provideInviteFriendsPresenter(
            inviteFriendsCriterion: InviteFriendsCriterion,
            firstTimeInviteFriendsPresenter: Lazy<NewInviteFriendsPermissionPresenter>,
            inviteFriendsListPresenter: Lazy<InviteFriendsListPresenter>): InviteFriendsPresenter =
            if (inviteFriendsCriterion.hasContactsPermissions()) {
                inviteFriendsListPresenter.get()
            } else {
                firstTimeInviteFriendsPresenter.get()
            }

    /**
     * ViewModelProvider creates a view model only when the fragment's store has none for this
     * class. If the store already holds one, for example when the component is rebuilt for the
     * same fragment, that instance is returned and the captured repository is not used.
     */
    @Provides
    @GalleryScope
    fun provideViewedElementsViewModel(
            fragment: Fragment,
            viewedElementsRepository: ViewedElementsRepository): ViewedElementsViewModel = ViewModelProvider(
            fragment,
            ViewModelHelper.ProviderBaseFactory { ViewedElementsViewModel(viewedElementsRepository) }
    ).get(ViewedElementsViewModel::class.java)
}
