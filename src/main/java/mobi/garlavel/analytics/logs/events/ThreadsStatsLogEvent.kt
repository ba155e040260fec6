package mobi.garlavel.analytics.logs.events

/**
 * How many threads the process had, how many of them belong to trimmed pools, and that share in
 * percent.
 */
data class ThreadsStatsLogEvent(
    val threadsCount: Int,
    val trimmedThreadsCount: Int,
    val trimmedPercentage: Double
)
