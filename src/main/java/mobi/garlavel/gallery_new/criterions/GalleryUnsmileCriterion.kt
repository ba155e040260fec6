/*
 * Decides whether the unsmile action is offered in the injected gallery fragment, computing the
 * answer on first read and caching it.
 */
package mobi.garlavel.gallery_new.criterions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewCollectiveFragment
import mobi.garlavel.gallery_new.NewFeaturedFragment
import androidx.fragment.app.Fragment
import mobi.garlavel.gallery_new.explore.NewExploreItemGalleryFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment

@GalleryScope
class GalleryUnsmileCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val galleryFragment: Fragment
) : Criterion {

    val isUnsmileAvailable: Boolean by lazy {
        computeUnsmileAvailable()
    }

    /**
     * Collective and explore-item galleries always allow unsmile, while featured and recommended
     * galleries allow it only when the dislike-in-featured experiment is enabled. Any other
     * fragment gets false. Because of short-circuiting, the experiment flag is read only for
     * featured or recommended fragments.
     */
    private fun computeUnsmileAvailable(): Boolean =
        galleryFragment is NewCollectiveFragment ||
            galleryFragment is NewExploreItemGalleryFragment<*> ||
            ((galleryFragment is NewFeaturedFragment || galleryFragment is NewRecommendedFragment) &&
                appExperimentsHelper.dislikeFeatured.isDislikeInFeaturedEnabled)
}
