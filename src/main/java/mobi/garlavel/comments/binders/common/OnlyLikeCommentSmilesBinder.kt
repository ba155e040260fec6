/*
 * Binds the single like button and counter of a comment holder in place of the smile panel,
 * reusing the drawables and colours kept by the base smiles binder.
 */
package mobi.garlavel.comments.binders.common

import android.content.Context

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils

/**
 * Smiles of a comment while comments only have a like: the new like button with the number of
 * smiles, and no unsmile.
 */
@FragmentScope
class OnlyLikeCommentSmilesBinder @Inject constructor(
    context: Context,
    resourceManager: CommentsResourceManager,
    smileResourcesProvider: SmileResourcesProvider
) : CommentBaseSmilesBinder(context, resourceManager, smileResourcesProvider) {

    override fun bindSmiles(viewHolder: BaseCommentHolder<*, *>, comment: Comment, isOwnComment: Boolean) {
        with(viewHolder) {
            // The smile panel is hidden on every bind, even when the holder lacks the like button
            // or counter.
            ViewUtils.setViewVisibility(smilePanel, false)
            // The like button and counter are optional on a holder; each is bound only if it is
            // present.
            newLikeButton?.let {
                ViewUtils.setViewVisibility(it, true)
                it.setImageDrawable(if (comment.is_smiled) activeSmileDrawable else notSmiledDrawable)
            }
            newLikeCounter?.let {
                val smiles = comment.num.smiles
                // A count of zero shows no text rather than "0"; larger counts are widened to Long
                // and shortened by numberShortyConvert.
                it.text = if (smiles > 0) GarlaVelUtils.numberShortyConvert(smiles.toLong()) else null
                // The text colour follows the same is_smiled flag as the button image, so the icon
                // and the number change together.
                if (comment.is_smiled) it.setTextColor(activeSmileColors) else it.setTextColor(notSmiledColor)
            }
        }
    }
}
