package mobi.garlavel.data.entity_new

/**
 * The paging cursors of a cached feed, embedded in its row.
 */
data class PagingEntity(
    var prev: String? = null,
    var next: String? = null,
    var hasPrev: Boolean = false,
    var hasNext: Boolean = false
)
