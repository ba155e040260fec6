/*
 * Adds an optional "shine" highlight to comment rows. When the bound model has isShine set, an
 * animator is inflated for the row's show-comment view; otherwise no animator is kept. The
 * show-comment, selector and separator views are found lazily and may be missing from a layout, so
 * each one is nullable. A missing show-comment view means no animator is built. The animator is
 * created but not started here: it is exposed through shineAnimator for other code to run.
 */
package app.comment.holder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import app.comment.holder.GenericCommentViewHolder.CommentProvider
import app.comments.CommentListeners
import utils.lazyValue
import com.gnext.x.R
import commonbinder.CommonCommentBinder
import common.LazyValue
import mobi.garlavel.rest.content.Comment
import model.CommentViewModel
import adapter.ListItem

abstract class CommentShineViewHolder<P : CommentViewModel>(
    view: View,
    commentActionsHolder: CommentListeners<Comment>,
    commentProvider: CommentProvider,
    commentCommonBinder: CommonCommentBinder
) : GenericCommentViewHolder<Comment, P>(
    view,
    commentActionsHolder,
    commentProvider,
    commentCommonBinder
) {

    /**
     * Takes a nullable view, so it does nothing when the row has no show-comment view.
     */
    internal class ShineAnimatorListener(private val view: View?) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            view?.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animator) {
            view?.visibility = View.VISIBLE
        }
    }

    private val showCommentViewLazy: LazyValue<View?> = lazyValue { findShowComment(view) }
    private val selectorViewLazy: LazyValue<ImageView?> = lazyValue { findSelector(view) }
    private val separatorViewLazy: LazyValue<View?> = lazyValue { findSeparator(view) }

    /**
     * Replaced on every bind, either with a new animator or with null, so an animator from a
     * previous item is never kept.
     */
    var shineAnimator: Animator? = null
        private set

    val showCommentView: View?
        get() = showCommentViewLazy.value

    val selectorView: ImageView?
        get() = selectorViewLazy.value

    val separatorView: View?
        get() = separatorViewLazy.value

    /**
     * shineAnimator is set before super.bind runs, so any code reached from the base bind already
     * sees this item's animator. For example, a model with isShine false gives null.
     */
    override fun bind(item: ListItem<P>, position: Int) {
        shineAnimator = if (item.model.isShine) createShineAnimator() else null
        super.bind(item, position)
    }

    // Shows the "show comment" view for the duration of the shine animation
    private fun createShineAnimator(): Animator? {
        // With no show-comment view there is nothing to animate, so shineAnimator ends up null
        // even when isShine is true.
        showCommentView ?: return null
        val commentView: View? = showCommentView
        val animator: Animator = AnimatorInflater.loadAnimator(
            showCommentView?.context,
            R.animator.shine_on
        )
        animator.setTarget(commentView)
        animator.addListener(ShineAnimatorListener(commentView))
        return animator
    }

    companion object {
        /**
         * Unlike the finders in the replies holder, these return null for a missing id instead of
         * throwing, which keeps these views optional.
         */
        private fun findShowComment(itemView: View): View? {
            return itemView.findViewById(R.id.showComment)
        }

        private fun findSeparator(itemView: View): View? {
            return itemView.findViewById(R.id.commentSeparator)
        }

        private fun findSelector(itemView: View): ImageView? {
            return itemView.findViewById(R.id.selector)
        }
    }
}
