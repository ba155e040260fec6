package mobi.garlavel.analytics.time

/**
 * Measures one gap of the app start (see [TimeGapType]) on the elapsed-realtime clock. While
 * paused, the running time does not grow; a stopped timer keeps its time until reset.
 */
class TimeToStartTimer(
    private val timeProvider: SystemTimeProvider,
    val name: String
) {
    private var startedAt: Long = 0L
    private var pausedAt: Long = 0L
    private var accumulated: Long = 0L
    private var state: State = State.STOPPED
    private var paused: Boolean = false

    val isStarted: Boolean
        get() = state == State.STARTED

    val isStopped: Boolean
        get() = state == State.STOPPED

    fun start() {
        accumulated = 0L
        startedAt = timeProvider.elapsedRealtime()
        if (paused) pausedAt = startedAt
        state = State.STARTED
    }

    fun stop() {
        if (state != State.STARTED) return
        accumulated = runningTime()
        state = State.FINISHED
    }

    fun reset() {
        accumulated = 0L
        state = State.STOPPED
    }

    fun setPaused(isPaused: Boolean) {
        if (paused == isPaused) return
        val now = timeProvider.elapsedRealtime()
        if (state == State.STARTED) {
            if (isPaused) {
                pausedAt = now
            } else {
                // The paused stretch is skipped by moving the start forward.
                startedAt += now - pausedAt
            }
        }
        paused = isPaused
    }

    /**
     * Milliseconds measured so far: the final time of a stopped timer, the running time of a
     * started one, 0 before the first start.
     */
    fun getTime(): Long = when (state) {
        State.STARTED -> runningTime()
        State.FINISHED -> accumulated
        State.STOPPED -> 0L
    }

    private fun runningTime(): Long {
        val end = if (paused) pausedAt else timeProvider.elapsedRealtime()
        return end - startedAt
    }

    private enum class State { STOPPED, STARTED, FINISHED }
}
