package mobi.garlavel.comments.models

/**
 * A link to a content in a comment's text. contentId is the linked content; targetContentId and
 * commentId name the content and the comment the text belongs to.
 */
class ContentLink(
    url: String,
    start: Int,
    end: Int,
    val contentId: String,
    val targetContentId: String,
    val commentId: String
) : ComplexLink(url, start, end)
