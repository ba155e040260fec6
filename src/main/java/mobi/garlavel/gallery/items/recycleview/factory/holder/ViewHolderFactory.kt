/*
 * Builds a GalleryItemViewHolder for each kind of page of the older gallery. Every public method
 * hands its own javax Provider to create. create takes a controller, inflates the layout named by
 * the controller's layoutId with the parent's layout params, and wraps controller and view
 * together. GalleryItemHolderFactory picks which method to call for a view type, so each public
 * method here is a single call to create that differs only in the Provider it passes.
 */
package mobi.garlavel.gallery.items.recycleview.factory.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.gallery.items.base.GalleryViewItem
import mobi.garlavel.gallery.items.recycleview.holder.GalleryItemViewHolder
import mobi.garlavel.gallery.items.announce.CollectiveAnnounceViewController
import mobi.garlavel.gallery.items.controllers.AppContentViewController
import mobi.garlavel.gallery.items.controllers.EmptyViewController
import mobi.garlavel.gallery.items.controllers.GifContentViewController
import mobi.garlavel.gallery.items.controllers.PosterContentViewController
import mobi.garlavel.gallery.items.controllers.TopForSubscribeController
import mobi.garlavel.gallery.items.controllers.YoutubeVideoContentViewController
import mobi.garlavel.gallery.items.controllers.exo.ExoAVContentViewController
import mobi.garlavel.gallery.items.controllers.exo.ExoContentViewController
import mobi.garlavel.gallery.items.controllers.exo.ExoCopyrightAVContentViewController
import mobi.garlavel.gallery.items.controllers.nativead.NativeAdViewController
import mobi.garlavel.gallery.items.controllers.report.ReportViewController
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveViewController
import mobi.garlavel.gallery.items.elements.collective.ElementExplainCollectiveViewController
import mobi.garlavel.gallery.items.elements.explain.unreads.ElementExplainUnreadsViewController
import mobi.garlavel.gallery.items.elements.explorechannels.ElementExploreChannelsViewController
import mobi.garlavel.gallery.items.elements.invite.ElementInviteFriendsViewController
import mobi.garlavel.gallery.items.elements.map.ElementsMapViewController
import mobi.garlavel.gallery.items.elements.openchats.ElementsOpenChatsV2ViewController
import mobi.garlavel.gallery.items.elements.profile.ElementCreateProfileViewController
import mobi.garlavel.gallery.items.elements.registration.ElementsRegistrationViewController
import mobi.garlavel.gallery.items.elements.smile.ElementAskToSmileViewController
import mobi.garlavel.gallery.items.elements.studio.ElementGetLikesSubscribersViewController
import mobi.garlavel.gallery.items.elements.studio.ElementUploadContentViewController
import mobi.garlavel.gallery.items.elements.subscribe.ElementCollectFavoriteCreatorsViewController
import mobi.garlavel.gallery.items.elements.trandingcomments.ElementsTrendingCommentsViewController
import mobi.garlavel.gallery.items.elements.users.compilation.ElementUsersCompilationViewController
import mobi.garlavel.gallery.items.elements.users.top.creators.ElementTopCreatorsViewController
import mobi.garlavel.gallery.items.elements.users.top.users.ElementTopUsersViewController
import mobi.garlavel.gallery.items.elements.verification.email.ElementsEmailVerificationViewController
import mobi.garlavel.onboarding.ifunnyx.element.ElementGarlaVelXTransitionViewController

/**
 * Builds the RecyclerView holders of the older gallery, one method per item kind. Each method
 * takes a new controller from its Provider, inflates the layout the controller names and wraps
 * both in a [GalleryItemViewHolder].
 */
class ViewHolderFactory @Inject constructor(
    private val layoutInflater: LayoutInflater,
    private val nativeAdViewControllerProvider: Provider<NativeAdViewController>,
    private val reportViewControllerProvider: Provider<ReportViewController>,
    private val posterContentViewControllerProvider: Provider<PosterContentViewController>,
    private val gifContentViewControllerProvider: Provider<GifContentViewController>,
    private val appContentViewControllerProvider: Provider<AppContentViewController>,
    private val exoContentViewControllerProvider: Provider<ExoContentViewController>,
    private val exoAVContentViewControllerProvider: Provider<ExoAVContentViewController>,
    private val exoCopyrightAVContentViewControllerProvider: Provider<ExoCopyrightAVContentViewController>,
    private val youtubeVideoContentViewControllerProvider: Provider<YoutubeVideoContentViewController>,
    private val emptyViewControllerProvider: Provider<EmptyViewController>,
    private val elementExploreChannelsViewControllerProvider: Provider<ElementExploreChannelsViewController>,
    private val elementsOpenChatsV2ViewControllerProvider: Provider<ElementsOpenChatsV2ViewController>,
    private val elementsRegistrationViewControllerProvider: Provider<ElementsRegistrationViewController>,
    private val elementsEmailVerificationViewControllerProvider: Provider<ElementsEmailVerificationViewController>,
    private val elementCollectiveViewControllerProvider: Provider<ElementCollectiveViewController>,
    private val elementsTrendingCommentsViewControllerProvider: Provider<ElementsTrendingCommentsViewController>,
    private val elementUsersCompilationViewControllerProvider: Provider<ElementUsersCompilationViewController>,
    private val elementAskToSmileViewControllerProvider: Provider<ElementAskToSmileViewController>,
    private val elementTopUsersViewControllerProvider: Provider<ElementTopUsersViewController>,
    private val elementExplainUnreadsViewControllerProvider: Provider<ElementExplainUnreadsViewController>,
    private val elementsMapViewControllerProvider: Provider<ElementsMapViewController>,
    private val elementCreateProfileViewControllerProvider: Provider<ElementCreateProfileViewController>,
    private val elementUploadContentViewControllerProvider: Provider<ElementUploadContentViewController>,
    private val elementTopCreatorsViewControllerProvider: Provider<ElementTopCreatorsViewController>,
    private val elementCollectFavoriteCreatorsViewControllerProvider: Provider<ElementCollectFavoriteCreatorsViewController>,
    private val elementGetLikesSubscribersViewControllerProvider: Provider<ElementGetLikesSubscribersViewController>,
    private val elementInviteFriendsViewControllerProvider: Provider<ElementInviteFriendsViewController>,
    private val elementGarlaVelXTransitionViewControllerProvider: Provider<ElementGarlaVelXTransitionViewController>,
    private val collectiveAnnounceViewControllerProvider: Provider<CollectiveAnnounceViewController>,
    private val elementExplainCollectiveViewControllerProvider: Provider<ElementExplainCollectiveViewController>,
    private val topForSubscribeControllerProvider: Provider<TopForSubscribeController>
) {

    // The controller must exist before this call, because it alone supplies the layout resource
    // id.
    private fun inflateView(viewController: GalleryViewItem, root: ViewGroup): View {
        // RecyclerView attaches the holder view itself; root only resolves the layout params.
        return layoutInflater.inflate(viewController.layoutId, root, false)
    }

    // The controller is fetched first and its layout inflated second, and both then go into one
    // holder.
    private fun create(provider: Provider<out GalleryViewItem>, root: ViewGroup): GalleryItemViewHolder {
        // Provider.get runs on every holder creation, so an unscoped controller binding gives each
        // holder a controller of its own.
        val viewController = provider.get()
        // The view is not attached to root yet; it reaches the screen only when RecyclerView adds
        // the holder.
        return GalleryItemViewHolder(viewController, inflateView(viewController, root))
    }

    // Called by GalleryItemHolderFactory for NATIVE_AD pages.
    fun createAdNativeHolder(root: ViewGroup): GalleryItemViewHolder = create(nativeAdViewControllerProvider, root)

    // Called for REPORT pages.
    fun createReportHolder(root: ViewGroup): GalleryItemViewHolder = create(reportViewControllerProvider, root)

    // Called for POSTER_CONTENT pages; the controller is a PosterContentViewController despite the
    // image name.
    fun createImageHolder(root: ViewGroup): GalleryItemViewHolder = create(posterContentViewControllerProvider, root)

    // Called for GIF_CONTENT pages.
    fun createGifContentHolder(root: ViewGroup): GalleryItemViewHolder = create(gifContentViewControllerProvider, root)

    // Called for APP_CONTENT pages.
    fun createAppContentHolder(root: ViewGroup): GalleryItemViewHolder = create(appContentViewControllerProvider, root)

    // Called for EXO_CONTENT pages.
    fun createExoContentHolder(root: ViewGroup): GalleryItemViewHolder = create(exoContentViewControllerProvider, root)

    // Called for EXO_AV_CONTENT pages, with a controller separate from EXO_CONTENT.
    fun createExoAVContentHolder(root: ViewGroup): GalleryItemViewHolder = create(exoAVContentViewControllerProvider, root)

    // Called for EXO_COPYRIGHT_AV_CONTENT pages.
    fun createExoCopyrightAVContentHolder(root: ViewGroup): GalleryItemViewHolder = create(exoCopyrightAVContentViewControllerProvider, root)

    // Called for YOUTUBE_VIDEO_CONTENT pages.
    fun createYoutubeViewContentHolder(root: ViewGroup): GalleryItemViewHolder = create(youtubeVideoContentViewControllerProvider, root)

    // Called for UNKNOWN pages, and as the fallback GalleryItemHolderFactory uses for any view
    // type it has no branch for.
    fun createEmptyHolder(root: ViewGroup): GalleryItemViewHolder = create(emptyViewControllerProvider, root)

    // Called for ELEMENTS_EXPLORE_CHANNELS.
    fun createElementsExploreChannelsHolder(root: ViewGroup): GalleryItemViewHolder = create(elementExploreChannelsViewControllerProvider, root)

    // Called for ELEMENTS_OPEN_CHATS_V2.
    fun createElementsOpenChatsV2Holder(root: ViewGroup): GalleryItemViewHolder = create(elementsOpenChatsV2ViewControllerProvider, root)

    // Called for ELEMENTS_REGISTRATION.
    fun createElementsRegistrationHolder(root: ViewGroup): GalleryItemViewHolder = create(elementsRegistrationViewControllerProvider, root)

    // Called for ELEMENTS_EMAIL_VERIFICATION; its controller's action click starts the email
    // verification Activity.
    fun createElementsEmailVerification(root: ViewGroup): GalleryItemViewHolder = create(elementsEmailVerificationViewControllerProvider, root)

    // Called for ELEMENTS_COLLECTIVE.
    fun createElementsCollective(root: ViewGroup): GalleryItemViewHolder = create(elementCollectiveViewControllerProvider, root)

    // Called for ELEMENTS_TRENDING_COMMENTS.
    fun createElementsTrendingComments(root: ViewGroup): GalleryItemViewHolder = create(elementsTrendingCommentsViewControllerProvider, root)

    // Called for ELEMENTS_USER_COMPILATION.
    fun createElementsUsersCompilationHolder(root: ViewGroup): GalleryItemViewHolder = create(elementUsersCompilationViewControllerProvider, root)

    // Called for ELEMENT_ASK_TO_SMILE.
    fun createElementAskToSmile(root: ViewGroup): GalleryItemViewHolder = create(elementAskToSmileViewControllerProvider, root)

    // Called for ELEMENTS_USERS_TOP with an ElementTopUsersViewController; the top creators
    // element has its own method below.
    fun createElementUsersTopHolder(root: ViewGroup): GalleryItemViewHolder = create(elementTopUsersViewControllerProvider, root)

    // Called for ELEMENTS_EXPLAIN_UNREADS.
    fun createElementExplainUnreads(root: ViewGroup): GalleryItemViewHolder = create(elementExplainUnreadsViewControllerProvider, root)

    // Called for ELEMENTS_MAP.
    fun createElementMapsHolder(root: ViewGroup): GalleryItemViewHolder = create(elementsMapViewControllerProvider, root)

    // Called for ELEMENTS_CREATE_PROFILE.
    fun createElementCreateProfile(root: ViewGroup): GalleryItemViewHolder = create(elementCreateProfileViewControllerProvider, root)

    // Called for ELEMENTS_UPLOAD_CONTENT.
    fun createElementUploadContent(root: ViewGroup): GalleryItemViewHolder = create(elementUploadContentViewControllerProvider, root)

    // Called for ELEMENTS_TOP_CREATORS.
    fun createElementTopCreators(root: ViewGroup): GalleryItemViewHolder = create(elementTopCreatorsViewControllerProvider, root)

    // Called for ELEMENTS_COLLECT_FAVORITE_CREATORS.
    fun createElementCollectFavoriteCreators(root: ViewGroup): GalleryItemViewHolder = create(elementCollectFavoriteCreatorsViewControllerProvider, root)

    // Called for ELEMENTS_GET_LIKES_SUBSCRIBERS.
    fun createElementGetLikesSubscribers(root: ViewGroup): GalleryItemViewHolder = create(elementGetLikesSubscribersViewControllerProvider, root)

    // Called for ELEMENTS_INVITE_FRIENDS.
    fun createElementInviteFriends(root: ViewGroup): GalleryItemViewHolder = create(elementInviteFriendsViewControllerProvider, root)

    // Called for ELEMENTS_GARLAVEL_X_TRANSITION, with a controller from the onboarding package.
    fun createElementGarlaVelXTransition(root: ViewGroup): GalleryItemViewHolder = create(elementGarlaVelXTransitionViewControllerProvider, root)

    // Called for COLLECTIVE_ANNOUNCEMENT.
    fun createCollectiveAnnounce(root: ViewGroup): GalleryItemViewHolder = create(collectiveAnnounceViewControllerProvider, root)

    // Called for ELEMENTS_EXPLAIN_COLLECTIVE.
    fun createElementExplainCollective(root: ViewGroup): GalleryItemViewHolder = create(elementExplainCollectiveViewControllerProvider, root)

    // Called for TOP_FOR_SUBSCRIBE_LIST.
    fun createTopForSubscribe(root: ViewGroup): GalleryItemViewHolder = create(topForSubscribeControllerProvider, root)
}
