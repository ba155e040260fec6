/*
 * Holds the comment composer's state for one fragment scope as LiveData: text, mentions,
 * attachment, reply target, opened comment and edit target. Each property reads the current
 * LiveData value, and its setter writes the value directly. setCommentToEdit loads a comment's
 * text, mentions and first usable attachment into this state. It posts the text and edit target
 * but sets mentions and attachment directly, so the posted values arrive later than the others.
 * activeComment gives the edit target priority over the reply target.
 */
package mobi.garlavel.comments.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.models.ProfileLink
import mobi.garlavel.comments.utils.MentionUtils
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

@FragmentScope
class CommentsManager
@Inject
constructor() {
    private val attachmentContentLiveData: MutableLiveData<CommentContent?> = MutableLiveData()
    private val textLiveData: MutableLiveData<String?> = MutableLiveData()
    private val mentionsLiveData: MutableLiveData<List<ProfileLink>?> = MutableLiveData()
    private val commentToReplyLiveData: MutableLiveData<Comment?> = MutableLiveData()
    private val openedCommentLiveData: MutableLiveData<Comment?> = MutableLiveData()
    private val commentToEditLiveData: MutableLiveData<Comment?> = MutableLiveData()

    // Runs after the LiveData fields above are initialized, because init blocks run in declaration
    // order, so reset never touches a null field.
    init {
        reset()
    }

    // Moves every mention starting at or after the given position by the given offset
    private fun shiftMentions(profileLinks: List<ProfileLink>, position: Int, transform: Int) {
        // The capacity is only a starting size, and the list grows past it. Example: with position
        // 7 and transform 6, a mention at 10..15 becomes 16..21, and one at 2..5 stays as it is.
        val newList = ArrayList<ProfileLink>(MENTIONS_COUNT)
        profileLinks
            .map { profileLink ->
                if (profileLink.start >= position) {
                    ProfileLink(
                        profileLink.url, profileLink.start + transform,
                        profileLink.end + transform, profileLink.user
                    )
                } else {
                    profileLink
                }
            }
            .forEach { newList.add(it) }
        // Replacing the whole list through the setter gives observers a single update.
        mentions = newList
    }

    // Copies the current mentions, appends the new one, sorts them by start, then shifts them from
    // fromPosition. The new mention is shifted too if its start is at or after fromPosition.
    fun addMention(mention: ProfileLink, fromPosition: Int, length: Int) {
        val tmp = ArrayList<ProfileLink>()
        mentions?.let { tmp.addAll(it) }
        tmp.add(mention)
        if (tmp.size > 1) {
            tmp.sortBy { it.start }
        }
        shiftMentions(tmp, fromPosition, length)
    }

    val activeComment: Comment?
        get() = if (commentToEdit != null) commentToEdit else commentToReply

    var openedComment: Comment?
        get() = openedCommentLiveData.value
        set(comment) {
            openedCommentLiveData.value = comment
        }

    val openedCommentData: LiveData<Comment?>
        get() = openedCommentLiveData

    var commentToReply: Comment?
        get() = commentToReplyLiveData.value
        set(comment) {
            commentToReplyLiveData.value = comment
        }

    val commentToReplyData: LiveData<Comment?>
        get() = commentToReplyLiveData

    val commentToEdit: Comment?
        get() = commentToEditLiveData.value

    val commentToEditData: LiveData<Comment?>
        get() = commentToEditLiveData


    val attachmentContentData: LiveData<CommentContent?>
        get() = attachmentContentLiveData

    var mentions: List<ProfileLink>?
        get() = mentionsLiveData.value
        set(mentions) {
            this.mentionsLiveData.value = mentions
        }

    var attachmentContent: CommentContent?
        get() = attachmentContentLiveData.value
        set(commentContent) {
            attachmentContentLiveData.value = commentContent
        }

    val textData: LiveData<String?>
        get() = textLiveData

    var text: String?
        get() = textLiveData.value

        set(text) {
            // TextUtils.equals treats two nulls as equal, so writing the current value again, null
            // included, does not notify observers.
            if (TextUtils.equals(text, textLiveData.value)) return
            textLiveData.value = text
        }

    // Java callers also get a one-argument form that clears the input.
    @JvmOverloads
    fun setCommentToEdit(comment: Comment?, shouldClearInput: Boolean = true) {
        var isTextSet = false
        comment?.let {
            val attachments = comment.attachments
            if (attachments != null) {
                val commentContent = attachments.content
                // Becomes null when no attachment is undeleted, unabused and approved.
                attachmentContent =
                    commentContent?.firstOrNull { !it.isDeleted && !it.isAbused && it.isContentApproved() }
                attachments.mentionUser?.let { mentionsUser ->
                    mentions = MentionUtils.convertTo(comment.text!!, mentionsUser)
                    textLiveData.postValue(comment.text)
                    isTextSet = true
                }
            }
            if (!isTextSet) {
                // When attachments exist but have no mention users, the attachment filtered above
                // is kept.
                if (attachments == null) attachmentContent = null
                mentions = null
                textLiveData.postValue(comment.text)
                isTextSet = true
            }
        }

        // Covers a null comment. With shouldClearInput false,
        // the current input is kept.
        if (!isTextSet && shouldClearInput) {
            attachmentContent = null
            mentions = null
            textLiveData.postValue(null)
        }
        // Text and edit target are posted, so they reach value and observers later on the main
        // thread, after the direct sets above.
        commentToEditLiveData.postValue(comment)

    }

    fun reset() {
        attachmentContent = null
        // Mentions start as an empty list rather than null, unlike the clears in setCommentToEdit.
        mentions = ArrayList(MENTIONS_COUNT)
        textLiveData.value = null
        commentToReply = null
        openedComment = null
        commentToEditLiveData.value = null
    }

    companion object {
        const val MENTIONS_COUNT = 3
    }

}
