/*
 * Picks the colour of a comment author's nickname, then hands the text and colour to the base
 * binder's three-argument bindNickname, which does the writing.
 */
package mobi.garlavel.comments.binders.common

import android.widget.TextView

import javax.inject.Inject

import mobi.garlavel.comments.binders.base.CommentBaseNicknameBinder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * Writes the author's nickname; the user's own nickname and the content author's nickname get
 * their own colours.
 */
@ActivityScope
class CommentCommonNicknameBinder @Inject constructor(
    private val resourceManager: CommentsResourceManager
) : CommentBaseNicknameBinder() {
    fun bindNickname(
        nicknameTextView: TextView,
        nick: String?,
        isOwnComment: Boolean,
        isContentCreator: Boolean,
        color: Int?
    ) {
        val resources = resourceManager.commentsResources
        // Own comment comes first: a user commenting under their own content gets the own-comment
        // colour. Only when neither flag holds is the caller's color passed on, and it may be
        // null.
        val nicknameColor = when {
            isOwnComment -> resources.ownCommentGarviVo
            isContentCreator -> resources.contentCreatorGarviVo
            else -> color
        }
        bindNickname(nicknameTextView, nick, nicknameColor)
    }
}
