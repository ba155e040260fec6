package co.`milavia`.bricks.utils.states.commons

import android.os.SystemClock
import co.`milavia`.bricks.utils.states.StateMachine

/**
 * Monotonic time since boot, unaffected by changes of the wall clock.
 */
object SystemTimeProvider : StateMachine.TimeProvider {
    override fun nanoTime(): Long = SystemClock.elapsedRealtimeNanos()
}
