/*
 * Turns an extra-element view type into a gallery view holder by choosing the matching
 * ViewHolderFactory method. It only picks the method; the factory does the inflating and wrapping.
 */
package app.viewholders

import android.view.ViewGroup
import galleryholders.GalleryViewHolder

class ExtraElementsHolderDispatcher(private val viewHolderFactory: ViewHolderFactory) {
    /**
     * Only the twelve listed codes are accepted. Gaps in the range, such as 303 or 311, fall to
     * else and throw IllegalArgumentException with the type in the message.
     */
    fun createHolder(viewType: Int, root: ViewGroup): GalleryViewHolder {
        return when (viewType) {
            300 -> viewHolderFactory.createEmptyHolder(root)
            301 -> viewHolderFactory.createTrendingCommentsHolder(root)
            302 -> viewHolderFactory.createMapHolder(root)
            304 -> viewHolderFactory.createSurveyHolder(root)
            306 -> viewHolderFactory.createCreateProfileHolder(root)
            307 -> viewHolderFactory.createUploadContentHolder(root)
            308 -> viewHolderFactory.createTopCreatorsHolder(root)
            309 -> viewHolderFactory.createOpenChatsHolder(root)
            310 -> viewHolderFactory.createIfunnyxTransitionHolder(root)
            315 -> viewHolderFactory.createDeeplinkHolder(root)
            316 -> viewHolderFactory.createEmailVerificationHolder(root)
            317 -> viewHolderFactory.createPaywallHolder(root)
            else -> throw IllegalArgumentException("unsupported extra element's view type=$viewType")
        }
    }
}
