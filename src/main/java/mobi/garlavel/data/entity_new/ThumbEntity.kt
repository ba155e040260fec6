package mobi.garlavel.data.entity_new

/**
 * The stored thumbnails of a content item or comment; the proportional size is kept as width and
 * height.
 */
data class ThumbEntity(
    var url: String? = null,
    var webpUrl: String? = null,
    var largeUrl: String? = null,
    var largeWebpUrl: String? = null,
    var proportionalUrl: String? = null,
    var proportionalWebpUrl: String? = null,
    var proportionalWidth: Int? = null,
    var proportionalHeight: Int? = null
)
