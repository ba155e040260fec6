package analytics

/**
 * An analytics event whose properties have a known type.
 */
data class TypedEvent<T>(
    val name: String,
    val data: T
)
