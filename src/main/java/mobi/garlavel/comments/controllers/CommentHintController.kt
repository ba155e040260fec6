/*
 * Keeps the input field's hint in line with the active comment. One observer listens to the
 * opened, reply and edit comment LiveData, and each change recomputes the hint from
 * manager.activeComment. attach must set the view holder before registering, and detach
 * unregisters from all three sources.
 */
package mobi.garlavel.comments.controllers

import androidx.lifecycle.Observer
import javax.inject.Inject
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

@FragmentScope
class CommentHintController @Inject constructor(
    private val manager: CommentsManager,
    private val resourceManager: CommentsResourceManager
) {
    private lateinit var viewHolder: CommentsInputViewHolder

    private val commentObserver = Observer<Comment?> {
        onCommentChanged(it)
    }

    /**
     * The argument is not used; the hint is read from the manager's current state.
     */
    private fun onCommentChanged(comment: Comment?) {
        updateHint()
    }

    private fun updateHint() {
        val activeComment = manager.activeComment
        // Branches are checked by equality in order, so a comment that equals commentToEdit gets
        // no hint even if it is also the opened or reply comment. An active comment that matches
        // no branch leaves the hint unchanged.
        when (activeComment) {
            null -> viewHolder.addCommentEditView.setHint(resourceManager.commentsResources.commentCreatePlaceholder)
            manager.commentToEdit -> viewHolder.addCommentEditView.setHint(null)
            manager.openedComment,
            manager.commentToReply -> viewHolder.addCommentEditView.setHint(resourceManager.commentsResources.commentCreatePlaceholder)
        }
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        this.viewHolder = commentsInputViewHolder
        // The same observer instance is used on all three sources, so detach can remove each by
        // reference.
        manager.openedCommentData.observeForever(commentObserver)
        manager.commentToReplyData.observeForever(commentObserver)
        manager.commentToEditData.observeForever(commentObserver)
    }

    fun detach() {
        manager.openedCommentData.removeObserver(commentObserver)
        manager.commentToReplyData.removeObserver(commentObserver)
        manager.commentToEditData.removeObserver(commentObserver)
    }

}
