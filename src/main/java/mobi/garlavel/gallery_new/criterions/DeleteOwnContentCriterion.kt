/*
 * Reports whether the fragment may delete its own content. Only a NewUserGalleryFragment whose
 * isMyGallery is true allows it, and any other fragment gives false. The result is computed on
 * first read and cached.
 */
package mobi.garlavel.gallery_new.criterions

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery_new.NewUserGalleryFragment

@FragmentScope
class DeleteOwnContentCriterion @Inject constructor(
    private val fragment: Fragment,
) : Criterion {

    val canDeleteOwnContent: Boolean by lazy {
        computeCanDeleteOwnContent()
    }

    private fun computeCanDeleteOwnContent(): Boolean =
        if (fragment is NewUserGalleryFragment) {
            fragment.isMyGallery
        } else {
            false
        }
}
