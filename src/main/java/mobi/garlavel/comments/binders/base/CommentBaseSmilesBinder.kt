/*
 * Shows a comment's smile icon and counter. bindSmiles chooses the active or tinted-inactive icon
 * and text color by whether the viewer smiled, then bindSmileCounter decides between a shortened
 * count and an empty counter. That choice depends on the viewer's reaction, on whether smiles
 * minus unsmiles is positive, and on whether the comment is under 15 minutes old. For such recent
 * comments it also depends on whether the comment is the viewer's own.
 */
package mobi.garlavel.comments.binders.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import co.`milavia`.bricks.extras.utils.TintUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
open class CommentBaseSmilesBinder @Inject constructor(
    context: Context,
    resourceManager: CommentsResourceManager,
    smileResourcesProvider: SmileResourcesProvider
) : CommentSmilesBinder {
    /**
     * AppCompatResources may return null; setImageDrawable then simply clears the icon.
     */
    protected val activeSmileDrawable: Drawable? = AppCompatResources.getDrawable(
        context,
        smileResourcesProvider.commentSmileActiveDrawableRes()
    )
    /**
     * Built on first inactive bind, so the tint color is read from the resource manager then, not
     * at construction.
     */
    protected val notSmiledDrawable: Drawable by lazy {
        TintUtils.getTintedDrawable(
            context,
            smileResourcesProvider.commentSmileInactiveDrawableRes(),
            resourceManager.commentsResources.tintSmileColor
        )
    }
    protected val activeSmileColors: ColorStateList = context.getColorStateList(R.color.yellow_selector)
    protected val notSmiledColor: Int by lazy { resourceManager.commentsResources.tintSmileColor }

    companion object {
        // Comments younger than this are treated as recent when showing the counter
        private val recentThresholdMillis: Long = TimeUnit.SECONDS.toMillis(15 * 60L)
    }

    /**
     * Used only when the viewer reacted. With smiles 3 and unsmiles 5 (net not positive), a viewer
     * who smiled sees "1", not the computed count. A viewer who unsmiled sees the count only when
     * the net is positive; otherwise the counter is empty.
     */
    private fun Comment.resolveSmileCount(counterText: String?, hasSmiles: Boolean) =
        when {
            is_smiled && !hasSmiles -> "1"
            is_smiled -> counterText
            is_unsmiled && hasSmiles -> counterText
            else -> null
        }

    protected fun bindSmileCounter(
        smileCounterTextView: TextView,
        comment: Comment,
        isOwnComment: Boolean
    ) {
        // A comment dated in the future gives a negative difference and also counts as recent.
        val isRecently = System.currentTimeMillis() - comment.dateInMillis < recentThresholdMillis
        val counterText: String = GarlaVelUtils.numberShortyConvert(
            GarlaVelUtils.calculateCommentSmiles(comment).toLong()
        )
        // hasSmiles uses raw num fields, independent of how calculateCommentSmiles derives the
        // displayed number.
        val hasSmiles = comment.num.smiles - comment.num.unsmiles > 0
        val hasReaction = comment.is_smiled || comment.is_unsmiled
        // A null result sets empty text, hiding the counter's digits.
        smileCounterTextView.text = when {
            // Example: a 5-minute-old comment with net 2 and no reaction shows "2" only to its
            // author; others see nothing until 15 minutes have passed.
            !hasReaction && isRecently -> getRecentCounterText(counterText, hasSmiles, isOwnComment)
            !hasReaction -> getCounterText(counterText, hasSmiles)
            else -> comment.resolveSmileCount(counterText, hasSmiles)
        }
    }

    override fun bindSmiles(viewHolder: BaseCommentHolder<*, *>, comment: Comment, isOwnComment: Boolean) {
        with(viewHolder) {
            if (comment.is_smiled) {
                smileView.setImageDrawable(activeSmileDrawable)
                smileCounterTextView.setTextColor(activeSmileColors)
            } else {
                smileView.setImageDrawable(notSmiledDrawable)
                smileCounterTextView.setTextColor(notSmiledColor)
            }
            bindSmileCounter(smileCounterTextView, comment, isOwnComment)
        }
    }

    private fun getRecentCounterText(
        counterText: String?,
        hasSmiles: Boolean,
        isOwnComment: Boolean
    ) = if (isOwnComment && hasSmiles) {
        counterText
    } else {
        null
    }

    private fun getCounterText(
        counterText: String?,
        hasSmiles: Boolean
    ) = if (hasSmiles) {
        counterText
    } else {
        null
    }
}
