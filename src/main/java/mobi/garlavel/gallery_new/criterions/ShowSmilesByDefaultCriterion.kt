/*
 * Decides whether smiles are shown by default in the gallery by combining the fragment type with
 * GalleryUnsmileCriterion, and caches the lazy result.
 */
package mobi.garlavel.gallery_new.criterions

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewFeaturedFragment
import androidx.fragment.app.Fragment
import mobi.garlavel.gallery_new.explore.NewExploreItemGalleryFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment

@GalleryScope
class ShowSmilesByDefaultCriterion @Inject constructor(
    private val galleryFragment: Fragment,
    private val galleryUnsmileCriterion: GalleryUnsmileCriterion,
) : Criterion {

    val showSmilesByDefault: Boolean by lazy {
        computeShowSmilesByDefault()
    }

    /**
     * Featured, recommended and explore-item galleries always give true. Any other fragment gives
     * true only when unsmile is unavailable, so a collective gallery, where unsmile is available,
     * gives false.
     */
    private fun computeShowSmilesByDefault(): Boolean =
        galleryFragment is NewFeaturedFragment ||
            galleryFragment is NewRecommendedFragment ||
            galleryFragment is NewExploreItemGalleryFragment<*> ||
            !galleryUnsmileCriterion.isUnsmileAvailable
}
