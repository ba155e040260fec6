package rtb.sdk

/**
 * Gives the tag a log message is prefixed with.
 */
fun interface LogTagProvider {
    fun getTag(): String
}
