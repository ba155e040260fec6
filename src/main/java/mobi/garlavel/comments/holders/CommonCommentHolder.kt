/*
 * Shared list holder for items of type Comment. On each bind it prepares an optional highlight
 * animation on the showComment view, and it forwards share taps to the action holder. The animator
 * is rebuilt or cleared before the base bind runs. Its listener shows the view while the animation
 * plays and hides it when the animation ends.
 */
package mobi.garlavel.comments.holders

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import mobi.garlavel.R
import mobi.garlavel.comments.binders.common.CommentCommonBinder
import mobi.garlavel.comments.holders.params.CommonCommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.Comment

abstract class CommonCommentHolder<P : CommonCommentHolderParams>(
    view: View,
    commentActionsHolder: CommentActionsHolder<Comment>,
    commentProvider: BaseCommentHolder.CommentProvider,
    commentCommonBinder: CommentCommonBinder
) :
    BaseCommentHolder<Comment, P>(view, commentActionsHolder, commentProvider, commentCommonBinder) {

    @BindView(R.id.selector)
    lateinit var commentSelectorImageView: ImageView

    @BindView(R.id.showComment)
    lateinit var showCommentView: View

    @BindView(R.id.commentSeparator)
    lateinit var commentSeparatorView: View

    /**
     * Replaced on every bind. It is null when the bound item's params have isShowComment false, so
     * a recycled holder never keeps the previous item's animator.
     */
    var animator: Animator? = null
        private set

    override fun bind(item: GenericAdapterItem<P>, position: Int) {
        // Assigned before super.bind so the field already matches this item while the base bind
        // runs.
        animator = if (item.getData().isShowComment) createAnimator() else null
        super.bind(item, position)
    }

    private fun createAnimator(): Animator {
        // Captured in a local so the listener keeps changing the view the animator was built for,
        // even if the property is later reassigned.
        val showCommentViewLocal = showCommentView
        val animator = AnimatorInflater.loadAnimator(showCommentView.context, R.animator.shine_on)
        animator.setTarget(showCommentViewLocal)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showCommentViewLocal.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                showCommentViewLocal.visibility = View.VISIBLE
            }
        })
        return animator
    }

    @OnClick(R.id.shareCommentContainer)
    protected fun onShareClick() {
        // When no share listener is registered, the safe call makes the tap do nothing.
        getCommentActionsHolder().commentShareActionListener?.onShareClick(getComment())
    }
}
