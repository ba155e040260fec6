/*
 * Holds a comment's attachments as three nullable lists: content items, content from links, and
 * user mentions.
 */
package mobi.garlavel.data.entity_new

import mobi.garlavel.comments.entities.CommentContentEntity

data class AttachmentsEntity(
    var content: List<CommentContentEntity>? = null,
    var contentFromLinks: List<CommentContentEntity>? = null,
    var mentionUser: List<MentionEntity>? = null,
)
