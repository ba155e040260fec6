/*
 * Keeps a comment input's state in LiveData fields: attached content, text, mention ranges, and
 * the reply, edited and selected comments. addMention inserts a mention, sorts by start and shifts
 * later ranges. applySelectedComment loads a comment's approved content, mentions and text, or
 * clears the input.
 */
package comments.input

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mentionparsing.MentionParser
import mentions.MentionRange
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.rest.content.Comment

internal class CommentInputViewModel {

    private val contentData = MutableLiveData<CommentContent>()
    private val textData = MutableLiveData<String>()
    private val mentionsData = MutableLiveData<List<MentionRange>>()
    private val replyCommentData = MutableLiveData<Comment>()
    private val editedCommentData = MutableLiveData<Comment>()
    private val selectedCommentData = MutableLiveData<Comment>()

    init {
        reset()
    }

    /**
     * The selected comment wins; otherwise the reply target, or null if neither is set.
     */
    val activeComment: Comment?
        get() = selectedCommentData.value ?: replyCommentData.value

    val content: CommentContent?
        get() = contentData.value

    val contentData_: LiveData<CommentContent>
        get() = contentData

    var selectedComment: Comment?
        get() = selectedCommentData.value
        set(selectedComment) {
            applySelectedComment(selectedComment)
        }

    val selectedCommentData_: LiveData<Comment>
        get() = selectedCommentData

    val replyComment: Comment?
        get() = replyCommentData.value

    val replyCommentData_: LiveData<Comment>
        get() = replyCommentData

    val mentions: List<MentionRange>?
        get() = mentionsData.value

    var editedComment: Comment?
        get() = editedCommentData.value
        set(value) {
            editedCommentData.setValue(value)
        }

    val editedCommentData_: LiveData<Comment>
        get() = editedCommentData

    var text: String?
        get() = textData.value
        set(value) {
            // TextUtils.equals treats two nulls as equal, so an unchanged value does not notify
            // observers again.
            if (TextUtils.equals(value, textData.value)) {
                return
            }

            textData.setValue(value)
        }

    val textData_: LiveData<String>
        get() = textData

    fun reset() {
        contentData.setValue(null)
        // Mentions start as an empty list, not null, unlike every other field here.
        mentionsData.setValue(ArrayList(3))
        textData.setValue(null)
        replyCommentData.setValue(null)
        editedCommentData.setValue(null)
        selectedCommentData.setValue(null)
    }

    fun setContent(content: CommentContent?) {
        contentData.setValue(content)
    }

    fun setReplyComment(comment: Comment?) {
        replyCommentData.setValue(comment)
    }

    fun setMentions(mentions: List<MentionRange>?) {
        mentionsData.setValue(mentions)
    }

    internal class MentionComparator : Comparator<MentionRange> {
        override fun compare(o1: MentionRange, o2: MentionRange): Int {
            return compareValues(o1.start, o2.start)
        }
    }

    /**
     * Mentions starting at or after fromPosition move right by length; earlier ones stay. E.g.
     * fromPosition 5, length 3: 2..4 stays, 6..10 becomes 9..13.
     */
    private fun shiftMentions(mentionsList: List<MentionRange>, fromPosition: Int, length: Int) {
        var mention: MentionRange
        var mentionRange: MentionRange
        val shiftedMentions = ArrayList<MentionRange>(3)
        for (i in mentionsList.indices) {
            mention = mentionsList[i]
            mentionRange = if (mention.start < fromPosition) mention else MentionRange(
                mention.userId,
                mention.start + length,
                mention.end + length,
                mention.userNick
            )
            shiftedMentions.add(mentionRange)
        }

        setMentions(shiftedMentions)
    }

    /**
     * The new mention is shifted as well if its start is not before fromPosition.
     */
    fun addMention(mention: MentionRange, fromPosition: Int, length: Int) {
        val mentionList = ArrayList<MentionRange>()
        mentionsData.value?.let {
            mentionList.addAll(it)
        }
        mentionList.add(mention)
        if (mentionList.size > 1) {
            mentionList.sortWith(MentionComparator())
        }

        shiftMentions(mentionList, fromPosition, length)
    }

    /**
     * Only a comment with mentioned users returns early; other cases fall through to optional
     * clearing.
     */
    fun applySelectedComment(comment: Comment?, shouldClearInput: Boolean = true) {
        if (comment != null) {
            comment.attachments?.let { attachments ->
                contentData.setValue(attachments.content?.firstOrNull {
                    !it.isDeleted && !it.isAbused && it.isContentApproved()
                })

                attachments.mentionUser?.let {
                    mentionsData.setValue(MentionParser.parse(comment.text!!, it))
                    // postValue applies later on the main thread, after the synchronous content
                    // and mention updates above.
                    textData.postValue(comment.text)
                    selectedCommentData.postValue(comment)
                    return
                }
            }
        }

        // Content set above for a comment without mentioned users is kept here.
        if (shouldClearInput) {
            if (comment?.attachments == null) contentData.setValue(null)
            mentionsData.setValue(null)
            textData.postValue(null)
        }

        selectedCommentData.postValue(comment)
    }

    companion object
}
