/*
 * Maps each supported extra element view type to the matching creation method on
 * NewViewHolderFactory. NewGalleryItemHolderFactory sends types here once
 * GalleryViewTypeUtils.isProjectElements accepts them.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.holder

import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

@GalleryScope
class NewExtraElementsViewHolderFactory @Inject constructor(
    private val viewHolderFactory: NewViewHolderFactory
) {

    /**
     * Supported codes are 300, 302 to 306 and 311 to 322. Codes such as 301 and 307 to 310 have no
     * branch and reach the else. Any unmapped code throws IllegalArgumentException rather than
     * returning a fallback holder, so a code accepted upstream but missing here crashes holder
     * creation.
     */
    fun createHolder(viewType: Int, root: ViewGroup): NewGalleryItemViewHolder {
        return when (viewType) {
            300 -> viewHolderFactory.createElementsExploreChannelsHolder(root)
            // The numbering skips 301, so a 301 view type lands in the else branch and throws.
            302 -> viewHolderFactory.createElementsRegistrationHolder(root)
            303 -> viewHolderFactory.createElementsEmailVerification(root)
            304 -> viewHolderFactory.createElementsTrendingCommentsRequest(root)
            305 -> viewHolderFactory.createElementsCollective(root)
            306 -> viewHolderFactory.createElementsUsersCompilationHolder(root)
            // Codes 307 to 310 are absent between this and 306, so they also throw.
            311 -> viewHolderFactory.createElementMapsHolder(root)
            312 -> viewHolderFactory.createElementUsersTopHolder(root)
            313 -> viewHolderFactory.createElementAskToSmile(root)
            314 -> viewHolderFactory.createElementExplainUnreads(root)
            315 -> viewHolderFactory.createElementCreateProfile(root)
            316 -> viewHolderFactory.createElementUploadContent(root)
            317 -> viewHolderFactory.createElementTopCreators(root)
            318 -> viewHolderFactory.createElementCollectFavoriteCreators(root)
            319 -> viewHolderFactory.createElementGetLikesSubscribers(root)
            320 -> viewHolderFactory.createElementExplainCollective(root)
            321 -> viewHolderFactory.createElementsOpenChatsV2Holder(root)
            322 -> viewHolderFactory.createElementInviteFriends(root)
            else -> throw IllegalArgumentException("unsupported extra element's view type=$viewType")
        }
    }
}
