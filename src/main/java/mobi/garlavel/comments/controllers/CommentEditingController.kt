/*
 * Shows the edit banner while the manager has a comment to edit, and ends editing when the close
 * button is tapped or a reply target appears. attach registers both observers with observeForever
 * and sets the view holder, which updateEditViews needs; detach removes the observers.
 */
package mobi.garlavel.comments.controllers

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

@FragmentScope
class CommentEditingController @Inject constructor(
    private val manager: CommentsManager,
    private val keyboardController: KeyboardController
) {
    private lateinit var viewHolder: CommentsInputViewHolder

    private val editCommentObserver = Observer<Comment?> {
        updateEditViews(it)
    }

    private val replyCommentObserver = Observer<Comment?> {
        onReplyCommentChanged(it)
    }

    private fun onCloseEditTextClick(view: View) {
        keyboardController.hideKeyboard(view)
        // The keyboard is hidden before editing stops, so the input closes along with the edit
        // state.
        stopEditing()
    }

    private fun updateEditViews(comment: Comment?) {
        ViewUtils.setViewVisibility(viewHolder.editCommentGroup, comment != null)
        // The banner group can be shown while its text view stays hidden, when the edited
        // comment's text is null or empty.
        ViewUtils.setViewVisibility(viewHolder.editCommentTextView, !TextUtils.isEmpty(comment?.text))
        viewHolder.editCommentTextView.text = comment?.text ?: ""
    }

    private fun onReplyCommentChanged(replyComment: Comment?) {
        if (replyComment != null) {
            // Passing false keeps what the user typed when switching from editing to replying.
            stopEditing(false)
        }
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        commentsInputViewHolder.setOnCloseEditComment {
            onCloseEditTextClick(it)
        }
        this.viewHolder = commentsInputViewHolder
        manager.commentToEditData.observeForever(editCommentObserver)
        manager.commentToReplyData.observeForever(replyCommentObserver)
    }

    fun detach() {
        manager.commentToEditData.removeObserver(editCommentObserver)
        manager.commentToReplyData.removeObserver(replyCommentObserver)
    }

    /**
     * Java callers also get a no-argument form, which clears the input.
     */
    @JvmOverloads
    fun stopEditing(shouldClearInput: Boolean = true) {
        manager.setCommentToEdit(null, shouldClearInput)
        // After editing ends, an opened comment becomes the reply target if none is set, so the
        // input goes back to replying in that thread.
        manager.openedComment?.apply {
            if (manager.commentToReply == null) {
                manager.commentToReply = this
            }
        }
    }
}
