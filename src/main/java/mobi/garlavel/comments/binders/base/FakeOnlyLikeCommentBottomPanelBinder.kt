/*
 * Stands in for the only-like bottom panel binder: each bind just hides the replies container.
 */
package mobi.garlavel.comments.binders.base

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils

import mobi.garlavel.comments.listeners.CommentRepliesActionListener
import mobi.garlavel.rest.content.Comment

/**
 * Used while comments have the usual smile panel: the only-like bottom panel stays hidden.
 */
class FakeOnlyLikeCommentBottomPanelBinder : OnlyLikeCommentBottomPanelBinder {
    /**
     * Only the container argument is used; the replies action gets no text or listener.
     */
    override fun bind(
        repliesContainer: View?,
        repliesAction: TextView?,
        comment: Comment,
        isOpened: Boolean,
        repliesActionListener: CommentRepliesActionListener<Comment>?,
        fragment: Fragment
    ) {
        // The container is nullable and goes to ViewUtils unchecked.
        ViewUtils.setViewVisibility(repliesContainer, false)
    }
}
