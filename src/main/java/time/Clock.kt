package time

/**
 * The wall clock that stat queues stamp their entries with.
 */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
