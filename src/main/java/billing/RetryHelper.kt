package billing

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetryHelper(
    private val maxRetry: Int = 5,
    private val retryCounter: AtomicInteger = AtomicInteger(1),
    private val baseDelayMillis: Long = 500,
    private val scope: CoroutineScope
) {

    /**
     * Reset back to initial retry count.
     */
    fun resetRetryCounter() {
        retryCounter.set(1)
    }

    /**
     * Executes the given [block] after an exponentially growing delay,
     * if we haven't exceeded [maxRetry].
     */
    fun retryOnMainThread(block: () -> Unit) {
        scope.launch {
            // getAndIncrement gives each call its own count, even when calls run concurrently.
            val retryCount = retryCounter.getAndIncrement()

            // The counter starts at 1, so the delays are 1000, 2000, 4000 and 8000 ms; a count of
            // 5 or more skips the block.
            if (retryCount < maxRetry) {
                val delayMillis = baseDelayMillis * 2f.pow(retryCount)
                delay(delayMillis.toLong())
                block()
            }
        }
    }
}
