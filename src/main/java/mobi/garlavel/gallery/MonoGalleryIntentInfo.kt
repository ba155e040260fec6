package mobi.garlavel.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.Comment

/**
 * What the single-post gallery is to show, sent in its intent and arguments under
 * "ARG_INTENT_INFO": either a post by its id (and a comment or a reply to open, from a link or a
 * notification), or a post still being published, with the publish task to follow.
 *
 * @param source where the gallery was opened from
 * @param taskId the publish task, for a post being published
 * @param isDelayedPublishingContent the post is being uploaded (not only published)
 * @param isNeedStartReplying the comment input opens as a reply to the comment
 * @param publicationId the publication to wait for when there is no post id yet
 * @param comment a whole comment to open, when the sender has it
 */
@Parcelize
data class MonoGalleryIntentInfo @JvmOverloads constructor(
    val contentId: String?,
    val commentId: String? = null,
    val replyId: String? = null,
    val source: Int = 0,
    val taskId: String? = null,
    val isDelayedPublishingContent: Boolean = false,
    val isNeedStartReplying: Boolean = false,
    val taskRetry: Int = -1,
    val notificationId: Int = -1,
    val isForSubscribersOnly: Boolean = false,
    val categories: List<String> = emptyList(),
    val publicationId: Long = -1L,
    val comment: Comment? = null
) : Parcelable {

    constructor(contentId: String?, source: Int) : this(contentId, null, null, source)

    /**
     * A post being published, without categories.
     */
    constructor(
        contentId: String?,
        commentId: String?,
        replyId: String?,
        source: Int,
        taskId: String?,
        isDelayedPublishingContent: Boolean,
        isNeedStartReplying: Boolean,
        taskRetry: Int,
        notificationId: Int,
        isForSubscribersOnly: Boolean,
        publicationId: Long
    ) : this(
        contentId, commentId, replyId, source, taskId, isDelayedPublishingContent, isNeedStartReplying,
        taskRetry, notificationId, isForSubscribersOnly, emptyList(), publicationId
    )

    fun hasContent(): Boolean = !contentId.isNullOrEmpty()

    fun hasEntireComment(): Boolean = comment != null

    fun hasReply(): Boolean = !replyId.isNullOrEmpty()

    /**
     * True when a comment (whole, by id, or a reply) is to be opened.
     */
    fun hasComment(): Boolean = hasEntireComment() || hasReply() || !commentId.isNullOrEmpty()
}
