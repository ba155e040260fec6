package co.`milavia`.bricks.utils.states

import android.os.Handler
import co.`milavia`.bricks.utils.states.commons.SystemTimeProvider
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

/**
 * State machine enables scheduled/delayed transitions between states.
 * Pending transitions are queued and applied in order; each delay is counted from the
 * execution time of the previously queued transition. When [maxPendingStates] transitions
 * are already queued, the oldest one is dropped.
 * Example:
 * ```
 *  val sm = StateMachine(initialState = State.IDLE, listener = this)
 *
 *  sm.gotoState(State.PROCESSING, delayMillis = 10)
 *  sm.gotoState(State.STOPPED, delayMillis = 60)  // applied 60ms after PROCESSING
 *
 *  override fun onStateChanged(oldState: State, newState: State) {
 *   // handle transaction
 *  }
 * ```
 */
class StateMachine<T>(
    initialState: T,
    private val listener: StateChangeListener<T>,
    private val handler: Handler = Handler(),
    private val timeProvider: TimeProvider = SystemTimeProvider,
    private val maxPendingStates: Int = 16
) {
    /**
     * Execution times never decrease from head to tail, because each delay is non-negative and
     * counted from the previous tail.
     */
    private val pendingStates = ArrayDeque<PendingState<T>>()

    /**
     * Stores current state with the monotonic time whenever it was applied
     */
    private var currentState = PendingState(
        state = initialState,
        executionTimeNanos = timeProvider.nanoTime()
    )

    /**
     * A single Runnable instance lets clear() cancel every posted tick with one removeCallbacks
     * call.
     */
    private val tickRunnable = Runnable { drainPending() }

    /**
     * @return true if the next pending state was due and has been taken from [pendingStates]
     */
    private fun applyNextPending(): Boolean {
        // peek() returns null once the queue is empty
        val nextPending = pendingStates.peek() ?: return false
        var applied = false

        // The delay is truncated to whole milliseconds, so under 1 ms remaining counts as due. For
        // example, 900_000 ns becomes 0.
        val delayMls = TimeUnit.NANOSECONDS.toMillis(
            nextPending.executionTimeNanos - timeProvider.nanoTime()
        )
        // if the pending time has come notify and remove it
        if (delayMls <= 0) {
            // A transition to the current state is dequeued without notifying. currentState then
            // keeps its earlier execution time.
            if (nextPending.state != currentState.state) {
                val oldState = currentState
                // The state is assigned before the callback, so getState() inside the listener
                // already returns newState.
                currentState = nextPending
                listener.onStateChanged(oldState.state, currentState.state)
            }
            pendingStates.poll()
            applied = true
        } else {
            // The head is not due yet, so a tick is posted for the remaining time and the drain
            // loop stops.
            handler.postDelayed(tickRunnable, delayMls)
        }
        return applied
    }

    /**
     * Notify about all pended states until they get time to execute
     */
    private fun drainPending() {
        if (pendingStates.isEmpty()) return
        while (applyNextPending()) {
            // drain pending until next state should be executed later or the queue becomes empty
        }
    }

    /**
     * Stops all pending state changes immediately
     */
    fun clear() {
        pendingStates.clear()
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * Returns last applied state
     */
    fun getState(): T = currentState.state

    /**
     * Returns state change that is pending to be applied
     */
    fun getPendingState(): T? = pendingStates.peek()?.state

    /**
     * Enqueues new state machine change
     * @param delayMillis Delay before notifying about this state.
     *                  It is counted from the execution time of the last pending state,
     *                  or from the current [TimeProvider.nanoTime] when nothing is pending.
     */
    fun gotoState(state: T, delayMillis: Long = 0) {
        if (delayMillis < 0) {
            throw IllegalArgumentException("delay can't be negative")
        }
        // If the last pending state is due at T, a 60 ms delay gives T + 60 ms. With nothing
        // pending, it gives now + 60 ms.
        val timeFromNow = (pendingStates.peekLast()?.executionTimeNanos
            ?: timeProvider.nanoTime()) + TimeUnit.MILLISECONDS.toNanos(delayMillis)
        // At capacity the head, the next due entry, is dropped, so the queue never exceeds
        // maxPendingStates.
        if (pendingStates.size == maxPendingStates) {
            pendingStates.poll()
        }
        pendingStates.offer(
            PendingState(
                state, timeFromNow
            )
        )
        if (delayMillis == 0L) {
            // Drains on the caller's thread. The new state applies before returning only if
            // nothing earlier is still waiting.
            tickRunnable.run()
        } else {
            // Posts for the time left until this entry's chained due time, not for delayMillis.
            // For example, with the last entry due in 10 ms and a delay of 60, the tick fires
            // after about 70 ms.
            handler.postDelayed(
                tickRunnable,
                TimeUnit.NANOSECONDS.toMillis(timeFromNow - timeProvider.nanoTime())
            )
        }
    }

    companion object {

    }

    interface StateChangeListener<T> {
        /**
         * @param oldState State which is replaced by the new state
         * @param newState State which replaced the old state
         */
        fun onStateChanged(oldState: T, newState: T)
    }

    /**
     * Values are only compared as differences, so any monotonic nanosecond source works.
     */
    interface TimeProvider {
        fun nanoTime(): Long
    }

    private data class PendingState<T>(
        val state: T,
        val executionTimeNanos: Long
    )
}
