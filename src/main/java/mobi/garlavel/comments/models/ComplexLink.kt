package mobi.garlavel.comments.models

/**
 * A link found in a text: its url and where it stands in the text (start inclusive, end
 * exclusive).
 */
open class ComplexLink(
    val url: String,
    val start: Int,
    val end: Int
)
