/*
 * Turns a RecyclerView view type into a new holder by calling the matching ViewHolderFactory
 * method, so supporting a new type needs a branch here and a method there. UNKNOWN maps straight
 * to the empty holder. Any value with no branch is first reported through Assert.fail and then
 * also falls back to the empty holder.
 */
package mobi.garlavel.gallery.items.recycleview.factory.holder

import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType
import mobi.garlavel.gallery.items.recycleview.holder.GalleryItemViewHolder

/**
 * Creates the [GalleryItemViewHolder] of every view type of the older gallery.
 */
class GalleryItemHolderFactory @Inject constructor(
    private val viewHolderFactory: ViewHolderFactory
) {

    /**
     * Each call goes through ViewHolderFactory.create, which takes a controller from a Provider
     * and inflates the layout that controller names.
     */
    fun createHolder(@GalleryItemViewType viewType: Int, root: ViewGroup): GalleryItemViewHolder {
        return when (viewType) {
            GalleryItemViewType.UNKNOWN -> viewHolderFactory.createEmptyHolder(root)
            GalleryItemViewType.APP_CONTENT -> viewHolderFactory.createAppContentHolder(root)
            // Poster content is built by createImageHolder on a PosterContentViewController, so
            // the method name differs from the type name.
            GalleryItemViewType.POSTER_CONTENT -> viewHolderFactory.createImageHolder(root)
            GalleryItemViewType.GIF_CONTENT -> viewHolderFactory.createGifContentHolder(root)
            GalleryItemViewType.EXO_CONTENT -> viewHolderFactory.createExoContentHolder(root)
            GalleryItemViewType.EXO_AV_CONTENT -> viewHolderFactory.createExoAVContentHolder(root)
            GalleryItemViewType.EXO_COPYRIGHT_AV_CONTENT -> viewHolderFactory.createExoCopyrightAVContentHolder(root)
            GalleryItemViewType.YOUTUBE_VIDEO_CONTENT -> viewHolderFactory.createYoutubeViewContentHolder(root)
            GalleryItemViewType.NATIVE_AD -> viewHolderFactory.createAdNativeHolder(root)
            GalleryItemViewType.REPORT -> viewHolderFactory.createReportHolder(root)
            GalleryItemViewType.COLLECTIVE_ANNOUNCEMENT -> viewHolderFactory.createCollectiveAnnounce(root)
            GalleryItemViewType.TOP_FOR_SUBSCRIBE_LIST -> viewHolderFactory.createTopForSubscribe(root)
            GalleryItemViewType.ELEMENTS_EXPLORE_CHANNELS -> viewHolderFactory.createElementsExploreChannelsHolder(root)
            GalleryItemViewType.ELEMENTS_REGISTRATION -> viewHolderFactory.createElementsRegistrationHolder(root)
            // This controller's action click starts the email verification Activity through
            // Navigator.
            GalleryItemViewType.ELEMENTS_EMAIL_VERIFICATION -> viewHolderFactory.createElementsEmailVerification(root)
            GalleryItemViewType.ELEMENTS_TRENDING_COMMENTS -> viewHolderFactory.createElementsTrendingComments(root)
            GalleryItemViewType.ELEMENTS_COLLECTIVE -> viewHolderFactory.createElementsCollective(root)
            GalleryItemViewType.ELEMENTS_USER_COMPILATION -> viewHolderFactory.createElementsUsersCompilationHolder(root)
            GalleryItemViewType.ELEMENTS_EXPLAIN_UNREADS -> viewHolderFactory.createElementExplainUnreads(root)
            GalleryItemViewType.ELEMENT_ASK_TO_SMILE -> viewHolderFactory.createElementAskToSmile(root)
            // ELEMENTS_USERS_TOP is served by ElementTopUsersViewController. ELEMENTS_TOP_CREATORS
            // below uses a different controller.
            GalleryItemViewType.ELEMENTS_USERS_TOP -> viewHolderFactory.createElementUsersTopHolder(root)
            GalleryItemViewType.ELEMENTS_MAP -> viewHolderFactory.createElementMapsHolder(root)
            GalleryItemViewType.ELEMENTS_CREATE_PROFILE -> viewHolderFactory.createElementCreateProfile(root)
            GalleryItemViewType.ELEMENTS_UPLOAD_CONTENT -> viewHolderFactory.createElementUploadContent(root)
            GalleryItemViewType.ELEMENTS_TOP_CREATORS -> viewHolderFactory.createElementTopCreators(root)
            GalleryItemViewType.ELEMENTS_COLLECT_FAVORITE_CREATORS -> viewHolderFactory.createElementCollectFavoriteCreators(root)
            GalleryItemViewType.ELEMENTS_GET_LIKES_SUBSCRIBERS -> viewHolderFactory.createElementGetLikesSubscribers(root)
            GalleryItemViewType.ELEMENTS_EXPLAIN_COLLECTIVE -> viewHolderFactory.createElementExplainCollective(root)
            GalleryItemViewType.ELEMENTS_OPEN_CHATS_V2 -> viewHolderFactory.createElementsOpenChatsV2Holder(root)
            GalleryItemViewType.ELEMENTS_INVITE_FRIENDS -> viewHolderFactory.createElementInviteFriends(root)
            // The controller for this type lives in the onboarding package, not under the gallery
            // items.
            GalleryItemViewType.ELEMENTS_GARLAVEL_X_TRANSITION -> viewHolderFactory.createElementGarlaVelXTransition(root)
            else -> {
                // A value missing from this list lands here, for example a type constant added
                // without a branch.
                Assert.fail("Holder with viewType $viewType is null")
                // Reached after the assert, this keeps the view type from being left without a
                // holder.
                viewHolderFactory.createEmptyHolder(root)
            }
        }
    }
}
