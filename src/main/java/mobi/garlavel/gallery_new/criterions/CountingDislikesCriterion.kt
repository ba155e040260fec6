/*
 * Decides once, on first read, whether dislikes are counted for the injected gallery fragment. It
 * is true for any fragment that is neither a NewFeaturedFragment nor a NewRecommendedFragment, and
 * the lazy value is cached from then on.
 */
package mobi.garlavel.gallery_new.criterions

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewFeaturedFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.recommended.NewRecommendedFragment

@GalleryScope
class CountingDislikesCriterion @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
) : Criterion {

    val isCountingDislikesEnabled: Boolean by lazy {
        computeCountingDislikesEnabled()
    }

    private fun computeCountingDislikesEnabled(): Boolean =
        galleryFragment !is NewFeaturedFragment &&
            galleryFragment !is NewRecommendedFragment
}
