/*
 * Binds the comment input views through ButterKnife annotations and turns clicks, editor actions
 * and text changes into nullable callbacks that an owner reads and writes through get/set pairs.
 * Any event whose callback is unset does nothing. The edit field has one focus-listener slot,
 * which holds a single dispatcher that fans each focus change out to a set of listeners, so the
 * focus controller and others can observe focus without replacing one another. The init block
 * reaches the field through addCommentEditView, which uses the bound field when set and otherwise
 * looks the view up by id. unbind empties the field's slot before the base class unbinds.
 */
package mobi.garlavel.comments.controllers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnTextChanged
import co.`milavia`.bricks.Assert
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.util.applyBottomInset
import mobi.garlavel.view.EmojiconEditTextEx

class CommentsInputViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.addCommentEditView)
    lateinit var _addCommentEditView: EmojiconEditTextEx

    @BindView(R.id.attachment)
    lateinit var attachmentImageView: ImageView

    @BindView(R.id.closeEditComment)
    lateinit var closeEditCommentView: View

    @BindView(R.id.closeReplyComment)
    lateinit var closeReplyComment: View

    @BindView(R.id.commentInputContainer)
    lateinit var commentInputContainer: ViewGroup

    @BindView(R.id.commentSendButton)
    lateinit var commentSendButton: ImageView

    @BindView(R.id.editContainer)
    lateinit var editCommentGroup: ViewGroup

    @BindView(R.id.editCommentText)
    lateinit var editCommentTextView: TextView

    @BindView(R.id.editCommentTitle)
    lateinit var editCommentTitleView: View

    @BindView(R.id.editDivider)
    lateinit var editDividerView: View

    @BindView(R.id.hintText)
    lateinit var hintText: TextView

    @BindView(R.id.mentionContainer)
    lateinit var mentionContainer: FrameLayout

    @BindView(R.id.mentionView)
    lateinit var mentionView: RecyclerView

    @BindView(R.id.removeAttachmentButton)
    lateinit var removeAttachmentButton: ImageView

    @BindView(R.id.replyCommentText)
    lateinit var replyCommentText: TextView

    @BindView(R.id.replyContainer)
    lateinit var replyContainer: ViewGroup

    @BindView(R.id.replyCommentDivider)
    lateinit var replyDivider: View

    /**
     * ArraySet ignores a duplicate add, so a listener added twice still gets each event once and a
     * single remove drops it.
     */
    private val focusChangedListeners = ArraySet<View.OnFocusChangeListener>()

    /**
     * Kept in a field so that the same instance is installed in init and stays in the edit view's
     * slot until unbind clears it.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        dispatchFocusChange(view, hasFocus)
    }

    /**
     * All callbacks start as null; each handler below uses a safe call, so a click or text change
     * before its setter runs is ignored.
     */
    private var onAddAttachmentCallback: (() -> Unit)? = null
    private var onCloseEditCommentCallback: ((View) -> Unit)? = null
    private var onImeActionCallback: ((TextView, Int) -> Boolean)? = null
    private var onRemoveAttachmentCallback: (() -> Unit)? = null
    private var onSendCommentCallback: ((View) -> Unit)? = null
    private var onTextChangedCallback: ((CharSequence) -> Unit)? = null
    private var onReplyClosedCallback: (() -> Unit)? = null

    init {
        // Installing the dispatcher here, rather than letting callers set the view's listener, is
        // what lets several listeners be added and removed independently.
        addCommentEditView.setOnFocusChangeListener(focusChangeListener)
        commentInputContainer.applyBottomInset()
    }

    private fun dispatchFocusChange(view: View, hasFocus: Boolean) {
        // Each registered listener receives the same view and hasFocus value; with an empty set
        // the event is dropped.
        focusChangedListeners.forEach { item -> item.onFocusChange(view, hasFocus) }
    }

    fun addCommentFocusChangedListener(onFocusChangeListener: View.OnFocusChangeListener) {
        focusChangedListeners.add(onFocusChangeListener)
    }

    // Falls back to a direct lookup when the bound view is not set yet
    val addCommentEditView: EmojiconEditTextEx
        get() = if (this::_addCommentEditView.isInitialized) _addCommentEditView else {
            // The lookup below runs only when the bound field was never set; the non-null
            // assertion throws if the layout has no view with that id.
            Assert.fail("_addCommentEditView is not initialized")
            view.findViewById<EmojiconEditTextEx>(R.id.addCommentEditView)!!
        }

    @Suppress("unused")
    @OnClick(R.id.attachment)
    fun onAddAttachmentClick() {
        onAddAttachmentCallback?.invoke()
    }

    @Suppress("unused")
    @OnClick(R.id.closeEditComment)
    fun onCloseEditClick(view: View) {
        onCloseEditCommentCallback?.invoke(view)
    }

    @Suppress("unused")
    @OnClick(R.id.closeReplyComment)
    fun onCloseReplyClicked() {
        onReplyClosedCallback?.invoke()
    }


    @Suppress("unused")
    @OnEditorAction(R.id.addCommentEditView)
    fun onImeActionClicked(view: TextView, actionId: Int) = onImeActionCallback?.invoke(view, actionId) ?: false

    @Suppress("unused")
    @OnClick(R.id.removeAttachmentButton)
    fun onRemoveAttachmentClick() {
        onRemoveAttachmentCallback?.invoke()
    }

    @Suppress("unused")
    @OnClick(R.id.commentSendButton)
    fun onSendComment(view: View) {
        onSendCommentCallback?.invoke(view)
    }

    @Suppress("unused")
    @OnTextChanged(value = [R.id.addCommentEditView], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onTextChanged(s: CharSequence) {
        onTextChangedCallback?.invoke(s)
    }

    fun removeCommentFocusChangedListener(onFocusChangeListener: View.OnFocusChangeListener) {
        focusChangedListeners.remove(onFocusChangeListener)
    }

    /**
     * Each getter returns whatever the matching setter stored last, which may be null.
     */
    fun getOnAddAttachment(): (() -> Unit)? = onAddAttachmentCallback

    fun getOnCloseEditComment(): ((View) -> Unit)? = onCloseEditCommentCallback

    fun getOnIMEActionClicked(): ((TextView, Int) -> Boolean)? = onImeActionCallback

    fun getOnRemoveAttachment(): (() -> Unit)? = onRemoveAttachmentCallback

    fun getOnReplyClosed(): (() -> Unit)? = onReplyClosedCallback

    fun getOnSendComment(): ((View) -> Unit)? = onSendCommentCallback

    fun getOnTextChanged(): ((CharSequence) -> Unit)? = onTextChangedCallback

    fun setOnAddAttachment(onAddAttachment: (() -> Unit)?) {
        onAddAttachmentCallback = onAddAttachment
    }

    fun setOnCloseEditComment(onCloseEditComment: ((View) -> Unit)?) {
        onCloseEditCommentCallback = onCloseEditComment
    }

    fun setOnIMEActionClicked(onIMEActionClicked: ((TextView, Int) -> Boolean)?) {
        onImeActionCallback = onIMEActionClicked
    }

    fun setOnRemoveAttachment(onRemoveAttachment: (() -> Unit)?) {
        onRemoveAttachmentCallback = onRemoveAttachment
    }

    /**
     * The stored value is invoked when closeReplyComment is clicked; passing null turns that click
     * into a no-op.
     */
    fun setOnReplyClosed(onRemoveReplyComment: (() -> Unit)?) {
        onReplyClosedCallback = onRemoveReplyComment
    }

    fun setOnSendComment(onSendComment: ((View) -> Unit)?) {
        onSendCommentCallback = onSendComment
    }

    fun setOnTextChanged(onTextChanged: ((CharSequence) -> Unit)?) {
        onTextChangedCallback = onTextChanged
    }

    override fun unbind() {
        // Clearing the slot stops further focus events reaching registered listeners, but the
        // listener set itself is left intact, so callers still remove their own entries.
        addCommentEditView.onFocusChangeListener = null
        super.unbind()
    }
}
