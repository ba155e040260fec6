/*
 * Runs a block on the main dispatcher after an exponentially growing delay, and stops running it
 * once the shared attempt counter reaches maxRetry, until the counter is reset.
 */
package mobi.garlavel.inapp

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetryHelper(
    private val maxRetry: Int = 5,
    private val retryCounter: AtomicInteger = AtomicInteger(1),
    private val baseDelayMillis: Long = 500
) {
    fun resetConnectionRetryPolicyCounter() {
        retryCounter.set(1)
    }

    fun retryOnMainThread(block: () -> Unit) {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            // With defaults, attempts 1 to 4 wait 1000, 2000, 4000 and 8000 ms; the fifth call
            // gets 5 and runs nothing, yet still increments the counter.
            val attempt = retryCounter.getAndIncrement()
            if (attempt < maxRetry) {
                // exponential backoff: base delay doubled per attempt
                val delayMillis = baseDelayMillis * 2f.pow(attempt)
                delay(delayMillis.toLong())
                block()
            }
        }
    }
}
