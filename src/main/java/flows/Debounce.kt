package flows

import co.`milavia`.bricks.extras.utils.ViewUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes the first value and drops the ones that follow it within [ViewUtils.DEBOUNCE_MILLIS], so
 * a burst of taps acts once.
 */
fun <T> Flow<T>.debounce(): Flow<T> = flow {
    var lastEmitted = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (lastEmitted == 0L || now - lastEmitted >= ViewUtils.DEBOUNCE_MILLIS) {
            lastEmitted = now
            emit(value)
        }
    }
}
