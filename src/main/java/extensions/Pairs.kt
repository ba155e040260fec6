package extensions

/**
 * Pairs two values, as `to` does: "key" pair value.
 */
infix fun <A, B> A.pair(that: B): Pair<A, B> = Pair(this, that)
