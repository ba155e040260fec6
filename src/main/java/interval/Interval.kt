package interval

/**
 * A closed range of positions, both bounds included.
 */
data class Interval(
    val lowerBound: Int,
    val upperBound: Int
)
