/*
 * Reply row holder that keeps CommonCommentHolder's behaviour, including the highlight animator
 * and the share tap. It only adds the level badge container, the level text and the DotsView, so
 * the ReplyBinder passed in can fill them.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.widget.TextView

import butterknife.BindView

import mobi.garlavel.R
import mobi.garlavel.comments.binders.reply.ReplyBinder
import mobi.garlavel.comments.holders.params.ReplyHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.view.DotsView

class ReplyHolder(
    view: View,
    commentActionsHolder: CommentActionsHolder<Comment>,
    commentProvider: BaseCommentHolder.CommentProvider,
    commentBinder: ReplyBinder
) : CommonCommentHolder<ReplyHolderParams>(view, commentActionsHolder, commentProvider, commentBinder) {

    @BindView(R.id.levelBadgeContaier)
    lateinit var levelBadgeContainer: View

    @BindView(R.id.level)
    lateinit var userLevelText: TextView

    @BindView(R.id.levelsView)
    lateinit var levelsView: DotsView
}
