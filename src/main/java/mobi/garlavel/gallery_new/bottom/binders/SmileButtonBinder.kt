/*
 * Binds the bottom panel's smile button: visibility, selected state, icon, top margin, alpha,
 * counter colour and counter text. The icon and colour come from SmileResourcesProvider, in active
 * or inactive form depending on the smiled flag. The counter shows a short-form smile total only
 * when the user has smiled or unsmiled, or when the show-by-default or recommended-feed criterion
 * is on. Otherwise, and whenever no content is given, it shows an ellipsis.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ab.AnonSmilesCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.gallery_new.criterions.CountingDislikesCriterion
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.GarlaVelUtils

@GalleryScope
class SmileButtonBinder @Inject constructor(
    private val context: Context,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val countingDislikesCriterion: CountingDislikesCriterion,
    private val showSmilesByDefaultCriterion: ShowSmilesByDefaultCriterion,
    private val anonSmilesCriterion: AnonSmilesCriterion,
    private val recommendedFeedCriterion: RecommendedFeedCriterion
) {

    /**
     * The total stays hidden until the user reacts, unless one of the two criteria makes it always
     * visible.
     */
    private fun formatSmileCount(isSmiled: Boolean, isUnsmiled: Boolean, funny: GarlaVel): String =
        if (isSmiled || isUnsmiled || showSmilesByDefaultCriterion.showSmilesByDefault || recommendedFeedCriterion.isRecommendedFeedEnabled) {
            // The count comes from GarlaVelUtils using the dislikes-counting and anon-smiles
            // flags, then is widened to Long for short-form formatting.
            GarlaVelUtils.numberShortyConvert(
                GarlaVelUtils.calculateContentSmiles(
                    funny,
                    countingDislikesCriterion.isCountingDislikesEnabled,
                    anonSmilesCriterion.isAnonSmilesEnabled()
                ).toLong()
            )
        } else {
            "…"
        }

    private fun smileDrawableRes(provider: SmileResourcesProvider, isSmiled: Boolean): Int {
        return if (isSmiled) provider.smileActiveDrawableRes() else provider.smileInactiveDrawableRes()
    }

    private fun smileTextColor(provider: SmileResourcesProvider, isSmiled: Boolean): Int {
        return if (isSmiled) provider.smileActiveTextColor() else provider.smileInactiveTextColor()
    }

    fun bindSmileButton(
        viewsProvider: BottomPanelViewHolder,
        isSmiled: Boolean,
        isUnsmiled: Boolean,
        isAbused: Boolean,
        isDelayed: Boolean,
        content: GarlaVel?
    ) {
        // The button is hidden while delayed. For abused content it is also hidden, unless the
        // user has already smiled, so an existing smile stays visible. INVISIBLE keeps the
        // button's space in the layout.
        viewsProvider.smileButton().visibility = if (isDelayed || (isAbused && !isSmiled)) View.INVISIBLE else View.VISIBLE
        viewsProvider.smileButton().isSelected = isSmiled
        viewsProvider.smileImage().setImageResource(smileDrawableRes(smileResourcesProvider, isSmiled))
        // Only the top margin is replaced, with the provider's value; the other margins are kept.
        // Reassigning layoutParams applies the change.
        viewsProvider.smileImage().let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(lp.leftMargin, smileResourcesProvider.topMargin, lp.rightMargin, lp.bottomMargin)
            it.layoutParams = lp
        }

        // The image and counter share one alpha: 1.0 when smiled and 0.6 otherwise, the same
        // levels the overlay binder animates to.
        val alpha = if (isSmiled) 1.0f else 0.6f
        viewsProvider.smileImage().alpha = alpha
        viewsProvider.smileCounter().setTextColor(ContextCompat.getColor(context, smileTextColor(smileResourcesProvider, isSmiled)))
        // Null content falls back to the ellipsis, just as formatSmileCount does when the count is
        // hidden.
        viewsProvider.smileCounter().text = content?.let { formatSmileCount(isSmiled, isUnsmiled, it) } ?: "…"
        viewsProvider.smileCounter().alpha = alpha
    }

    /**
     * Sets the counter to the placeholder before any content is bound.
     */
    fun initSmileButton(viewsProvider: BottomPanelViewHolder) {
        viewsProvider.smileCounter().text = "…"
    }
}
