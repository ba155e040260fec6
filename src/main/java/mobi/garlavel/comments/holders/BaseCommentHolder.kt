/*
 * Base RecyclerView row holder for a comment. It binds its views with ButterKnife. On each bind it
 * stores the adapter item's params, fetches the comment for the row position from the
 * CommentProvider, and hands the comment and itself to the CommentBaseBinder, which also does
 * reload and unbind. Every click and long-click handler reads the stored comment and forwards it
 * to the matching listener in the CommentActionsHolder, doing nothing when that listener is null.
 * Because the comment is lateinit, bind must run before any handler fires, or reading it throws.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import butterknife.Optional

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.views.ImageViewEx

import kotlin.jvm.JvmField

import mobi.garlavel.R
import mobi.garlavel.comments.binders.base.CommentBaseBinder
import mobi.garlavel.comments.holders.params.BaseCommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.comments.utils.getApprovedAttachmentContent
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.view.RelativeLayoutEx

/**
 * COMMENT_TYPE is the comment subtype requested from the provider and passed to listeners;
 * PARAMS_TYPE is the data carried by each adapter item.
 */
abstract class BaseCommentHolder<COMMENT_TYPE : Comment, PARAMS_TYPE : BaseCommentHolderParams>(
    view: View,
    commentActionsHolder: CommentActionsHolder<COMMENT_TYPE>,
    private val commentProvider: CommentProvider,
    private val commentBinder: CommentBaseBinder
) : RecyclerViewBaseHolder<GenericAdapterItem<PARAMS_TYPE>>(view) {

    @BindView(R.id.commentItem)
    lateinit var commentLayout: RelativeLayoutEx

    @BindView(R.id.commentAvatar)
    lateinit var userAvatarImageView: ImageView

    @BindView(R.id.commentNickTextView)
    lateinit var nicknameTextView: TextView

    @BindView(R.id.commentDateTextView)
    lateinit var commentTimeTextView: TextView

    @BindView(R.id.commentText)
    lateinit var commentTextView: TextView

    @BindView(R.id.commentSmileUp)
    lateinit var smileView: ImageView

    @BindView(R.id.commentSmileDown)
    lateinit var unsmileImageView: ImageView

    @BindView(R.id.commentEdited)
    lateinit var commentEditedIconView: View

    @BindView(R.id.commentSmileCounter)
    lateinit var smileCounterTextView: TextView

    /**
     * These views are nullable and must be null-checked by users, unlike the lateinit fields,
     * which throw if read before binding.
     */
    @BindView(R.id.ivNewLikeButton)
    @JvmField
    var newLikeButton: ImageViewEx? = null

    @BindView(R.id.tvNewLikeCounter)
    @JvmField
    var newLikeCounter: TextView? = null

    @BindView(R.id.flRepliesContainer)
    @JvmField
    var newRepliesContainer: View? = null

    @BindView(R.id.tvRepliesAction)
    @JvmField
    var repliesAction: TextView? = null

    @BindView(R.id.smilePanel)
    @JvmField
    var smilePanel: View? = null

    @BindView(R.id.level)
    @JvmField
    var levelTextView: TextView? = null

    @BindView(R.id.share_comment_button)
    @JvmField
    var shareCommentImageView: ImageView? = null

    @BindView(com.gnext.x.R.id.verifiedUser)
    lateinit var confirmedUserIconView: View

    @BindView(R.id.content_layout_stub)
    lateinit var contentLayoutStub: ViewStub

    // Views have to be bound before the content holder below uses the stub
    init {
        ButterKnife.bind(this, view)
    }

    /**
     * This is built after the init block above; if it ran earlier, reading the unbound lateinit
     * stub would throw. Taps on the content go to the handlers below, which need a bound comment.
     */
    val contentViewHolder = ContentViewHolder(contentLayoutStub).apply {
        setOnClickListener { performContentClick() }
        setOnLongClickListener { performContentLongClick() }
        setOnReloadContentClickListener { reloadContent() }
    }

    private val actionsHolder = commentActionsHolder

    private lateinit var comment: COMMENT_TYPE
    lateinit var params: PARAMS_TYPE
        private set

    var needToUpdate = false

    fun getCommentActionsHolder() = actionsHolder

    protected fun getComment(): COMMENT_TYPE = comment

    private fun performContentClick() {
        val attachmentContent = getComment().getApprovedAttachmentContent()

        // This goes on only when assertNotNull reports non-null content. Content with a null id
        // returns quietly, so the listener only gets a real content id together with the comment's
        // cid and id.
        if (Assert.assertNotNull("Attachment content can't be null while click on it", attachmentContent)) {
            val contentId = attachmentContent!!.id ?: return
            actionsHolder.commentContentActionListener?.onContentClick(contentId, getComment().cid, getComment().id)
        }
    }

    private fun performContentLongClick(): Boolean {
        //propagate to item click
        actionsHolder.commentActionsListener?.onLongItemClick(getComment())
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true
    }

    private fun reloadContent() {
        // Re-runs the binder's attachment step with the current approved content, through the same
        // binder that bind uses.
        commentBinder.bindAttachmentContent(getComment().getApprovedAttachmentContent(), this)
    }

    @OnClick(R.id.commentAvatar)
    protected fun onAvatarClick() {
        actionsHolder.commentAvatarActionListener?.onAvatarClick(getComment())
    }

    @OnLongClick(R.id.commentAvatar)
    protected fun onLongAvatarClick(): Boolean {
        //propagate to comment click
        actionsHolder.commentActionsListener?.onLongItemClick(getComment())
        return true
    }

    /**
     * With no id, ButterKnife attaches this to the view given to bind, so row taps that no child
     * view handles land here.
     */
    @OnClick
    protected fun onCommentClick() {
        actionsHolder.commentActionsListener?.onItemClick(getComment())
    }

    @OnLongClick
    protected fun onLongCommentClick(): Boolean {
        actionsHolder.commentActionsListener?.onLongItemClick(getComment())
        return true
    }

    @Optional
    @OnClick(R.id.ivNewLikeButton)
    protected fun onNewSmileClick() {
        actionsHolder.commentSmileUnsmileActionListener?.onSmileClick(getComment())
    }

    @OnLongClick(R.id.commentText)
    protected fun onTextLongClick(): Boolean {
        actionsHolder.commentActionsListener?.onLongItemClick(getComment())
        return true
    }

    @OnClick(R.id.commentText)
    protected fun onTextClick() {
        actionsHolder.commentActionsListener?.onItemClick(getComment())
    }

    @OnClick(R.id.smileContainer)
    protected fun onSmileClick() {
        actionsHolder.commentSmileUnsmileActionListener?.onSmileClick(getComment())
    }

    @OnClick(R.id.commentSmileDown)
    protected fun onUnsmileClick() {
        actionsHolder.commentSmileUnsmileActionListener?.onUnsmileClick(getComment())
    }

    override fun unbind() {
        commentBinder.unbindComment(this)
    }

    override fun bind(item: GenericAdapterItem<PARAMS_TYPE>, position: Int) {
        params = item.getData()
        // Params are set first, then the comment is fetched by adapter position; a null from the
        // provider throws here before the old comment is replaced.
        comment = commentProvider.getComment<COMMENT_TYPE>(position)!!
        commentBinder.bindComment(comment, this)
    }

    interface CommentProvider {
        /**
         * The caller picks T; BaseCommentHolder asks for its COMMENT_TYPE and treats a null result
         * as an error.
         */
        fun <T : Comment> getComment(position: Int): T?
    }
}
