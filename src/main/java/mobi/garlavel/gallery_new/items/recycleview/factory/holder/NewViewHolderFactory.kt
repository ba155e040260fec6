/*
 * Builds RecyclerView view holders for the gallery feed, with one public method per kind of feed
 * item. Every method follows the same path: take a fresh view controller from its injected
 * Provider, inflate the layout whose id that controller reports into the parent without attaching
 * it, and wrap the controller and the view together in a holder. Most kinds go through the shared
 * helper and get a plain NewGalleryItemViewHolder. The three Exo video kinds get a
 * VideoItemViewHolder, the report kind gets a NewReportViewHolder, and native ads are built
 * through the NativeAdsPlacer instead. The factory keeps no state beyond its injected
 * dependencies, so its methods can be called in any order.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.items.base.GalleryViewItem
import mobi.garlavel.gallery_new.items.controllers.NewEmptyViewController
import mobi.garlavel.gallery_new.items.controllers.NewGifContentViewController
import mobi.garlavel.gallery_new.items.controllers.NewPosterContentViewController
import mobi.garlavel.gallery_new.items.controllers.NewTopForSubscribeController
import mobi.garlavel.gallery_new.items.controllers.NewYoutubeVideoContentViewController
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoAVContentViewController
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoContentViewController
import mobi.garlavel.gallery_new.items.controllers.exo.NewExoCopyrightAVContentViewController
import mobi.garlavel.gallery_new.items.controllers.nativead.NewNativeAdViewController
import mobi.garlavel.gallery_new.items.controllers.report.NewReportViewController
import mobi.garlavel.gallery_new.items.elements.announce.NewCollectiveAnnounceViewController
import mobi.garlavel.gallery_new.items.elements.collective.NewElementCollectiveViewController
import mobi.garlavel.gallery_new.items.elements.collective.NewElementExplainCollectiveViewController
import mobi.garlavel.gallery_new.items.elements.explain.unreads.NewElementExplainUnreadsViewController
import mobi.garlavel.gallery_new.items.elements.explorechannels.NewElementExploreChannelsViewController
import mobi.garlavel.gallery_new.items.elements.invite.NewElementInviteFriendsViewController
import mobi.garlavel.gallery_new.items.elements.map.NewElementsMapViewController
import mobi.garlavel.gallery_new.items.elements.openchats.NewElementsOpenChatsV2ViewController
import mobi.garlavel.gallery_new.items.elements.profile.NewElementCreateProfileViewController
import mobi.garlavel.gallery_new.items.elements.registration.NewElementsRegistrationViewController
import mobi.garlavel.gallery_new.items.elements.smile.NewElementAskToSmileViewController
import mobi.garlavel.gallery_new.items.elements.studio.NewElementGetLikesSubscribersViewController
import mobi.garlavel.gallery_new.items.elements.studio.NewElementUploadContentViewController
import mobi.garlavel.gallery_new.items.elements.subscribe.NewElementCollectFavoriteCreatorsViewController
import mobi.garlavel.gallery_new.items.elements.users.compilation.NewElementUsersCompilationViewController
import mobi.garlavel.gallery_new.items.elements.users.top.creators.NewElementTopCreatorsViewController
import mobi.garlavel.gallery_new.items.elements.users.top.users.NewElementTopUsersViewController
import mobi.garlavel.gallery_new.items.elements.verification.email.NewElementsEmailVerificationViewController
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.NewNativeAdViewHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.NewReportViewHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.VideoItemViewHolder

/**
 * Each controller is injected as a Provider rather than as an instance, so a controller is created
 * only when a holder of its kind is requested. If the binding is unscoped, each get() call yields
 * a separate controller, one per holder. The single LayoutInflater is shared by every creation
 * method. The GalleryScope annotation makes the injector keep one factory per instance of that
 * scope.
 */
@GalleryScope
class NewViewHolderFactory @Inject constructor(
    private val layoutInflater: LayoutInflater,
    private val nativeAdsPlacer: NativeAdsPlacer<GalleryAdapterItem>,
    private val nativeAdViewControllerProvider: Provider<NewNativeAdViewController>,
    private val reportViewControllerProvider: Provider<NewReportViewController>,
    private val posterContentViewControllerProvider: Provider<NewPosterContentViewController>,
    private val gifContentViewControllerProvider: Provider<NewGifContentViewController>,
    private val exoContentViewControllerProvider: Provider<NewExoContentViewController>,
    private val exoAVContentViewControllerProvider: Provider<NewExoAVContentViewController>,
    private val exoCopyrightAVContentViewControllerProvider: Provider<NewExoCopyrightAVContentViewController>,
    private val youtubeVideoContentViewControllerProvider: Provider<NewYoutubeVideoContentViewController>,
    private val emptyViewControllerProvider: Provider<NewEmptyViewController>,
    private val elementExploreChannelsViewControllerProvider: Provider<NewElementExploreChannelsViewController>,
    private val elementsOpenChatsV2ViewControllerProvider: Provider<NewElementsOpenChatsV2ViewController>,
    private val elementsRegistrationViewControllerProvider: Provider<NewElementsRegistrationViewController>,
    private val elementsEmailVerificationViewControllerProvider: Provider<NewElementsEmailVerificationViewController>,
    private val elementCollectiveViewControllerProvider: Provider<NewElementCollectiveViewController>,
    private val elementsTrendingCommentsViewControllerProvider: Provider<NewElementsRegistrationViewController>,
    private val elementUsersCompilationViewControllerProvider: Provider<NewElementUsersCompilationViewController>,
    private val elementAskToSmileViewController: Provider<NewElementAskToSmileViewController>,
    private val elementUsersTopViewControllerProvider: Provider<NewElementTopUsersViewController>,
    private val elementExplainUnreadsViewController: Provider<NewElementExplainUnreadsViewController>,
    private val elementMapViewControllerProvider: Provider<NewElementsMapViewController>,
    private val elementCreateProfileViewControllerProvider: Provider<NewElementCreateProfileViewController>,
    private val elementUploadContentViewControllerProvider: Provider<NewElementUploadContentViewController>,
    private val elementTopCreatorsViewControllerProvider: Provider<NewElementTopCreatorsViewController>,
    private val elementCollectFavoriteCreatorsViewControllerProvider: Provider<NewElementCollectFavoriteCreatorsViewController>,
    private val elementGetLikesSubscribersViewControllerProvider: Provider<NewElementGetLikesSubscribersViewController>,
    private val elementInviteFriendsViewControllerProvider: Provider<NewElementInviteFriendsViewController>,
    private val collectiveAnnounceViewControllerProvider: Provider<NewCollectiveAnnounceViewController>,
    private val elementExplainCollectiveViewControllerProvider: Provider<NewElementExplainCollectiveViewController>,
    private val topForSubscribeControllerProvider: Provider<NewTopForSubscribeController>
) {

    // Inflates the controller's layoutId with attachToRoot set to false. The parent is used only
    // to build the right layout params. RecyclerView attaches the returned view itself when it
    // adds the holder, so attaching it here would give the view a parent too early.
    private fun inflateView(viewController: GalleryViewItem, root: ViewGroup): View {
        return layoutInflater.inflate(viewController.layoutId, root, false)
    }

    // Shared path for every kind whose holder is a plain NewGalleryItemViewHolder, and
    // Provider<out GalleryViewItem> lets any controller provider be passed in. The controller has
    // to exist before inflation because its layoutId selects the layout. For example, a call with
    // the gif provider gets a gif controller, inflates that controller's layout using root's
    // params, and pairs the two in one holder.
    private fun createViewHolderFromController(contentViewControllerProvider: Provider<out GalleryViewItem>, root: ViewGroup): NewGalleryItemViewHolder {
        val viewController = contentViewControllerProvider.get()
        val view = inflateView(viewController, root)
        return NewGalleryItemViewHolder(viewController, view)
    }

    // Native ad holders are created by nativeAdsPlacer from the parent and view type given here.
    // The lambda tells the placer how to build an ad holder when it needs one, using the parent
    // and view type that the placer itself passes in.
    fun createAdNativeHolder(root: ViewGroup, viewType: Int): NewGalleryItemViewHolder {
        val holder: RecyclerView.ViewHolder? = nativeAdsPlacer.createViewHolder(root, viewType) { viewGroup: ViewGroup, holderViewType: Int ->
            val nativeAdController = nativeAdViewControllerProvider.get()
            // The cast requires the ad layout's root element to be a ViewGroup; a layout whose
            // root is a plain View throws ClassCastException here. The same inflated view is then
            // passed as both the second and the fourth constructor argument.
            val view = inflateView(nativeAdController, viewGroup) as ViewGroup
            NewNativeAdViewHolder(holderViewType, view, nativeAdController, view)
        }
        // If the placer returns null, the !! throws NullPointerException. If it returns a holder
        // of any other type, the cast throws ClassCastException. So only view types meant for
        // native ads should be routed to this method.
        return holder!! as NewGalleryItemViewHolder
    }

    // This method and every method down to createEmptyHolder differ only in the provider they pass
    // to the shared helper. Adding another element kind therefore takes one new Provider
    // constructor parameter and one method like these.
    fun createCollectiveAnnounce(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(collectiveAnnounceViewControllerProvider, root)
    }

    fun createElementAskToSmile(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementAskToSmileViewController, root)
    }

    fun createElementCollectFavoriteCreators(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementCollectFavoriteCreatorsViewControllerProvider, root)
    }

    fun createElementCreateProfile(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementCreateProfileViewControllerProvider, root)
    }

    fun createElementExplainCollective(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementExplainCollectiveViewControllerProvider, root)
    }

    fun createElementExplainUnreads(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementExplainUnreadsViewController, root)
    }

    fun createElementGetLikesSubscribers(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementGetLikesSubscribersViewControllerProvider, root)
    }

    fun createElementInviteFriends(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementInviteFriendsViewControllerProvider, root)
    }

    fun createElementMapsHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementMapViewControllerProvider, root)
    }

    fun createElementTopCreators(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementTopCreatorsViewControllerProvider, root)
    }

    fun createElementUploadContent(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementUploadContentViewControllerProvider, root)
    }

    fun createElementUsersTopHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementUsersTopViewControllerProvider, root)
    }

    fun createElementsCollective(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementCollectiveViewControllerProvider, root)
    }

    fun createElementsEmailVerification(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementsEmailVerificationViewControllerProvider, root)
    }

    fun createElementsExploreChannelsHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementExploreChannelsViewControllerProvider, root)
    }

    fun createElementsOpenChatsV2Holder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementsOpenChatsV2ViewControllerProvider, root)
    }

    fun createElementsRegistrationHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementsRegistrationViewControllerProvider, root)
    }

    fun createElementsTrendingCommentsRequest(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementsTrendingCommentsViewControllerProvider, root)
    }

    fun createElementsUsersCompilationHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(elementUsersCompilationViewControllerProvider, root)
    }

    fun createEmptyHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(emptyViewControllerProvider, root)
    }

    // The Exo video kinds repeat the helper's steps by hand because the helper can only build a
    // plain NewGalleryItemViewHolder. Here the controller and view are wrapped in a
    // VideoItemViewHolder instead, which the declared return type shows is a
    // NewGalleryItemViewHolder subtype.
    fun createExoAVContentHolder(root: ViewGroup): NewGalleryItemViewHolder {
        val viewController = exoAVContentViewControllerProvider.get()
        val view = inflateView(viewController, root)
        return VideoItemViewHolder(viewController, view)
    }

    // Same steps as createExoAVContentHolder, but with the plain Exo content controller.
    fun createExoContentHolder(root: ViewGroup): NewGalleryItemViewHolder {
        val viewController = exoContentViewControllerProvider.get()
        val view = inflateView(viewController, root)
        return VideoItemViewHolder(viewController, view)
    }

    fun createExoCopyrightAVContentHolder(root: ViewGroup): NewGalleryItemViewHolder {
        val viewController = exoCopyrightAVContentViewControllerProvider.get()
        val view = inflateView(viewController, root)
        return VideoItemViewHolder(viewController, view)
    }

    fun createGifContentHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(gifContentViewControllerProvider, root)
    }

    // The image kind is served by the poster content controller, and no other method uses
    // posterContentViewControllerProvider.
    fun createImageHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(posterContentViewControllerProvider, root)
    }

    // Built by hand like the Exo kinds because the report kind needs a NewReportViewHolder rather
    // than the plain holder the helper produces. The report controller is still taken fresh from
    // its provider and supplies the layout id.
    fun createReportHolder(root: ViewGroup): NewGalleryItemViewHolder {
        val viewController = reportViewControllerProvider.get()
        val view = inflateView(viewController, root)
        return NewReportViewHolder(viewController, view)
    }

    fun createTopForSubscribe(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(topForSubscribeControllerProvider, root)
    }

    // Although this kind shows video, it goes through the shared helper and gets a plain
    // NewGalleryItemViewHolder, unlike the three Exo kinds, which get a VideoItemViewHolder.
    fun createYoutubeViewContentHolder(root: ViewGroup): NewGalleryItemViewHolder {
        return createViewHolderFromController(youtubeVideoContentViewControllerProvider, root)
    }
}
