/*
 * Binds the unsmile button when the unsmile criterion allows it, setting visibility, selected
 * state, icon and alpha from the unsmiled flag. When unsmile is unavailable, the button is only
 * made invisible.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.view.View
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion

@GalleryScope
class UnsmileButtonBinder @Inject constructor(
    private val galleryUnsmileCriterion: GalleryUnsmileCriterion,
    private val smileResourcesProvider: SmileResourcesProvider
) {

    private fun unsmileDrawableRes(provider: SmileResourcesProvider, isUnsmiled: Boolean): Int {
        return if (isUnsmiled) provider.unsmileActiveDrawableRes() else provider.unsmileInactiveDrawableRes()
    }

    fun bindUnsmileButton(
        viewsProvider: BottomPanelViewHolder,
        isUnsmiled: Boolean,
        isAbused: Boolean,
        isDelayed: Boolean
    ) {
        if (galleryUnsmileCriterion.isUnsmileAvailable) {
            // Unlike the smile button, an existing unsmile does not keep the button visible on
            // abused content.
            viewsProvider.unsmileButton().visibility = if (isAbused || isDelayed) View.INVISIBLE else View.VISIBLE
            viewsProvider.unsmileButton().isSelected = isUnsmiled
            viewsProvider.unsmileImage().setImageResource(unsmileDrawableRes(smileResourcesProvider, isUnsmiled))
            viewsProvider.unsmileImage().alpha = if (isUnsmiled) 1f else 0.6f
        } else {
            // INVISIBLE here keeps the button's space in the layout.
            viewsProvider.unsmileButton().visibility = View.INVISIBLE
        }
    }

    /**
     * The initial state uses GONE when unavailable, which frees the button's space.
     * bindUnsmileButton uses INVISIBLE instead, which keeps it.
     */
    fun initUnsmileButton(viewsProvider: BottomPanelViewHolder) {
        viewsProvider.unsmileButton().visibility = if (galleryUnsmileCriterion.isUnsmileAvailable) View.VISIBLE else View.GONE
    }
}
