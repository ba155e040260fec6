package mobi.garlavel.rest.content

/**
 * A tag and how many content items use it.
 */
data class Tag(val tag: String, val uses: Int)
