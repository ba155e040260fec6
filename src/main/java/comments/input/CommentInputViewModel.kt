package comments.input

import android.text.TextUtils
import androidx.lifecycle.e0_2
import androidx.lifecycle.h0_2
import mentionparsing.MentionParser
import mentions.MentionRange
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.rest.content.Comment

internal class CommentInputViewModel {

    private val contentData = h0_2<CommentContent>()
    private val textData = h0_2<String>()
    private val mentionsData = h0_2<List<MentionRange>>()
    private val replyCommentData = h0_2<Comment>()
    private val editedCommentData = h0_2<Comment>()
    private val selectedCommentData = h0_2<Comment>()

    init {
        reset()
    }

    /**
     * A selected comment takes precedence over the reply target.
     */
    val activeComment: Comment?
        get() = selectedCommentData.f() ?: replyCommentData.f()

    val content: CommentContent?
        get() = contentData.f()

    val contentData_: e0_2<CommentContent>
        get() = contentData

    var selectedComment: Comment?
        get() = selectedCommentData.f()
        set(selectedComment) {
            applySelectedComment(selectedComment)
        }

    val selectedCommentData_: e0_2<Comment>
        get() = selectedCommentData

    val replyComment: Comment?
        get() = replyCommentData.f()

    val replyCommentData_: e0_2<Comment>
        get() = replyCommentData

    val mentions: List<MentionRange>?
        get() = mentionsData.f()

    var editedComment: Comment?
        get() = editedCommentData.f()
        set(value) {
            editedCommentData.p(value)
        }

    val editedCommentData_: e0_2<Comment>
        get() = editedCommentData

    var text: String?
        get() = textData.f()
        set(value) {
            // TextUtils.equals treats two nulls as equal, so unchanged text, null included, never
            // reaches textData.
            if (TextUtils.equals(value, textData.f())) {
                return
            }

            textData.p(value)
        }

    val textData_: e0_2<String>
        get() = textData

    fun reset() {
        contentData.p(null)
        // Reset leaves mentions as an empty list. Clearing in applySelectedComment sets null
        // instead.
        mentionsData.p(ArrayList(3))
        textData.p(null)
        replyCommentData.p(null)
        editedCommentData.p(null)
        selectedCommentData.p(null)
    }

    fun setContent(content: CommentContent?) {
        contentData.p(content)
    }

    fun setReplyComment(comment: Comment?) {
        replyCommentData.p(comment)
    }

    fun setMentions(mentions: List<MentionRange>?) {
        mentionsData.p(mentions)
    }

    internal class MentionComparator : Comparator<MentionRange> {
        override fun compare(o1: MentionRange, o2: MentionRange): Int {
            return compareValues(o1.start, o2.start)
        }
    }

    /**
     * Mentions starting before fromPosition are kept. The rest move right by length. With
     * fromPosition 5 and length 3, range 7..12 becomes 10..15, while 2..4 stays.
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
     * The new mention is added before shifting, so it is also shifted when its start is at or
     * after fromPosition.
     */
    fun addMention(mention: MentionRange, fromPosition: Int, length: Int) {
        val mentionList = ArrayList<MentionRange>()
        mentionsData.f()?.let {
            mentionList.addAll(it)
        }
        mentionList.add(mention)
        if (mentionList.size > 1) {
            // Ordered by start only. Mentions with equal starts keep their insertion order because
            // the sort is stable.
            mentionList.sortWith(MentionComparator())
        }

        shiftMentions(mentionList, fromPosition, length)
    }

    fun applySelectedComment(comment: Comment?, shouldClearInput: Boolean = true) {
        if (comment != null) {
            comment.attachments?.let { attachments ->
                contentData.p(attachments.content?.firstOrNull {
                    !it.isDeleted && !it.isAbused && it.isContentApproved
                })

                attachments.mentionUser?.let {
                    // Throws when a comment with mentioned users has null text.
                    mentionsData.p(MentionParser.parse(comment.text!!, it))
                    textData.n(comment.text)
                    selectedCommentData.n(comment)
                    // Skips both the clearing below and the final selection update.
                    return
                }
            }
        }

        // Content set above for a comment without mentioned users is overwritten with null here.
        if (shouldClearInput) {
            contentData.p(null)
            mentionsData.p(null)
            textData.n(null)
        }

        selectedCommentData.n(comment)
    }

    companion object
}
