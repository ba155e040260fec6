package mobi.garlavel.comments.binders.base

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import mobi.garlavel.comments.listeners.CommentRepliesActionListener
import mobi.garlavel.rest.content.Comment

/**
 * Binds the bottom panel (the replies action) that comment rows have while comments only have a
 * like.
 */
interface OnlyLikeCommentBottomPanelBinder {
    fun bind(
        repliesContainer: View?,
        repliesAction: TextView?,
        comment: Comment,
        isOpened: Boolean,
        repliesActionListener: CommentRepliesActionListener<Comment>?,
        fragment: Fragment
    )
}
