/*
 * Dagger module that hands out activity-scoped ViewModels for extra feed elements, each fetched
 * through a ViewModelProvider tied to the activity, so the same instance comes back while the
 * activity's ViewModel store lives. PayloadViewModel is the shared base: the extra elements
 * provider and the invite friends ViewModel both take it as a dependency, so Dagger builds it
 * before either of them.
 */
package mobi.garlavel.di.ab.elements

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.extraElements.ExtraElementsProvider
import mobi.garlavel.extraElements.ExtraElementsProviderInterface
import mobi.garlavel.extraElements.criterions.ExtraElementCriterion
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion
import mobi.garlavel.gallery.items.elements.backend.PayloadProviders
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.backend.loaders.InvitedFriendsPayloadProvider
import mobi.garlavel.gallery.items.elements.invite.InviteFriendsViewModel
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@Module
class GarlaVelElementsActivityModule {

    @ActivityScope
    @Provides
    fun provideExtraElementLoader(
        activity: FragmentActivity,
        payloadViewModel: PayloadViewModel,
        extraElementCriterion: ExtraElementCriterion,
        elementsUISessionDataManager: ElementsUISessionDataManager,
        verticalFeedCriterion: VerticalFeedCriterion
    ): ExtraElementsProviderInterface {
        // The factory is only asked for a new ExtraElementsProvider when the activity's store has
        // none, and an instance already in the store is returned as it is.
        return ViewModelProvider(
            activity,
            ViewModelHelper.ProviderBaseFactory {
                ExtraElementsProvider(
                    payloadViewModel,
                    extraElementCriterion,
                    elementsUISessionDataManager,
                    verticalFeedCriterion
                )
            }
        ).get(ExtraElementsProvider::class.java)
    }

    @ActivityScope
    @Provides
    fun providePayloadViewModel(
        activity: FragmentActivity,
        payloadCriterion: PayloadCriterion,
        providers: PayloadProviders
    ): PayloadViewModel {
        return ViewModelProvider(
            activity,
            @Suppress("DEPRECATION")
            SavedStateViewModelFactory(activity.applicationContext as Application, activity)
        ).get(PayloadViewModel::class.java).apply {
            // init runs each time this method runs, even when the store returns an instance kept
            // from before, so a retained PayloadViewModel is given this component's providers and
            // criterion again.
            init(providers, payloadCriterion)
        }
    }

    @ActivityScope
    @Provides
    fun provideInviteFriendsViewModel(activity: FragmentActivity, payloadViewModel: PayloadViewModel, invitedFriendsPayloadProvider: InvitedFriendsPayloadProvider): InviteFriendsViewModel {
        // Unlike the payload ViewModel, this one is built by a lambda that receives a
        // SavedStateHandle, and null is passed as the factory's second argument.
        return ViewModelProvider(
            activity,
            ViewModelHelper.SavedProviderBaseFactory(activity, null) { savedStateHandle: SavedStateHandle ->
                InviteFriendsViewModel(savedStateHandle, payloadViewModel, invitedFriendsPayloadProvider)
            }
        ).get(InviteFriendsViewModel::class.java)
    }
}
