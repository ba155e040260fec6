/*
 * Decides, for the gallery fragment in scope, which id a republish request uses and whether the
 * server's returned id should replace the item's id. Both checks are computed lazily, once per
 * instance.
 */
package mobi.garlavel.social.share.actions.republish

import javax.inject.Inject

import mobi.garlavel.di.scope.GalleryScope
import androidx.fragment.app.Fragment
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.NewMySmilesGalleryFragment
import mobi.garlavel.gallery_new.NewUserGalleryFragment
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class RepublishedIdCriterion @Inject constructor(private val galleryFragment: Fragment) {

    /**
     * && binds tighter than ||, so the isMyGallery check applies only to NewUserGalleryFragment.
     */
    private val isOwnGallery by lazy {
        galleryFragment is NewMonoGalleryFragment
                || galleryFragment is NewMySmilesGalleryFragment
                || galleryFragment is NewUserGalleryFragment && galleryFragment.isMyGallery
    }

    private val isMyUserGallery by lazy { galleryFragment is NewUserGalleryFragment && galleryFragment.isMyGallery }

    fun getIdForRepublish(content: GarlaVel): String = when {
        isOwnGallery -> content.originalCid
        else -> content.id
    }

    /**
     * True only for the user's own NewUserGalleryFragment; the mono and smiles galleries use
     * originalCid but keep the item's id.
     */
    fun isNeedUpdateId(): Boolean = isMyUserGallery
}
