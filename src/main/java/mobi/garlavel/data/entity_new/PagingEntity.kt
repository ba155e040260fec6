package mobi.garlavel.data.entity_new

/**
 * The paging cursors of a cached feed, embedded in its row.
 */
data class PagingEntity(
    val prev: String? = null,
    val next: String? = null,
    val hasPrev: Boolean = false,
    val hasNext: Boolean = false
)
