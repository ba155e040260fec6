/*
 * Picks one attachment content of a comment: the first neither abused nor deleted, or for the
 * approved variant the first that also passes isContentApproved.
 */
package mobi.garlavel.comments.utils

import mobi.garlavel.comments.models.Attachments
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.rest.content.Comment

fun Comment.getApprovedAttachmentContent(): CommentContent? =
    attachments?.let { findContent(it) { content -> !content.isAbused && !content.isDeleted && content.isContentApproved() } }

fun Comment.getVisibleAttachmentContent(): CommentContent? =
    attachments?.let { findContent(it) { content -> !content.isAbused && !content.isDeleted } }

private fun findContent(
    attachments: Attachments,
    predicate: (CommentContent) -> Boolean
): CommentContent? {
    // Searches content first and falls back to contentFromLinks when content is null or has no
    // match; yields null if neither does.
    return attachments.content?.firstOrNull(predicate)
        ?: attachments.contentFromLinks?.firstOrNull(predicate)
}
