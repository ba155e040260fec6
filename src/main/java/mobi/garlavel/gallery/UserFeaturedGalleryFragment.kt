/*
 * Loads one user's featured content into the older pager gallery. Analytics get "userfeat" as both
 * the source and the category.
 */
package mobi.garlavel.gallery

import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The featured content of one user in the older (pager) gallery.
 */
class UserFeaturedGalleryFragment : UserGalleryFragment() {

    override fun getFromParam(): String {
        return TYPE
    }

    override fun getTrackingCategory(): String {
        return TYPE
    }

    override fun loadFeed(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>) {
        // The user id is read from the fragment arguments and is null when none was given. It goes
        // to the request as it is.
        GarlaVelRestRequest.Timelines.getUserFeatured(this, requestTag, getUserId(), limit, prev, next, handler)
    }

    companion object {
        private const val TYPE = "userfeat"
    }
}
