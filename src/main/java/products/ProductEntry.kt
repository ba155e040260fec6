package products

/**
 * A product the user bought; isExpired tells whether its time has run out.
 */
data class ProductEntry(
    val isExpired: Boolean
)
