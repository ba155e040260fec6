/*
 * Holder for items of type MyCommented.CommentedContent, built on BaseCommentHolder with a
 * MyCommentBinder. It exposes the reply counter, thumbnail, hot, repub and deleted indicators so
 * the binder can fill them. It also turns taps on the replies area and on the thumbnail into
 * listener calls that carry the current comment.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import mobi.garlavel.R
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder
import mobi.garlavel.comments.holders.params.MyCommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.rest.content.MyCommented

class MyCommentHolder(
    view: View,
    commentActionsHolder: CommentActionsHolder<MyCommented.CommentedContent>,
    commentProvider: BaseCommentHolder.CommentProvider,
    myCommentBinder: MyCommentBinder
) :
    BaseCommentHolder<MyCommented.CommentedContent, MyCommentHolderParams>(view, commentActionsHolder, commentProvider, myCommentBinder) {

    @BindView(R.id.topCommentIcon)
    lateinit var hotCommentIconView: View

    @BindView(R.id.commentReplies)
    lateinit var repliesIconImageView: ImageView

    @BindView(R.id.thumb)
    lateinit var thumbImageView: ImageView

    @BindView(R.id.repliesTextView)
    lateinit var repliesCounter: TextView

    @BindView(R.id.repubIcon)
    lateinit var repubIconView: View

    @BindView(R.id.repliesContainer)
    lateinit var repliesContainer: View

    @BindView(R.id.myCommentsDeleteIndicator)
    lateinit var deletedTextView: TextView

    @OnClick(R.id.repliesContainer)
    protected fun onRepliesClick() {
        // Each tap passes getComment() to an optional listener, and the tap is ignored when that
        // listener is null.
        getCommentActionsHolder().commentRepliesActionListener?.onRepliesClick(getComment())
    }

    @OnClick(R.id.thumb)
    protected fun onThumbClick() {
        // Thumbnail taps go to a different listener than reply taps, so either listener can be
        // left unset on its own.
        getCommentActionsHolder().commentContentThumbActionListener?.onThumbClick(getComment())
    }
}
