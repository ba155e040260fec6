package co.`milavia`.bricks.rx

import co.`milavia`.bricks.SoftAssert
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs errors via Timber; assertion errors are passed to [SoftAssert]
 */
class LogErrorConsumer(private val tag: String = "App:Rx") : Consumer<Throwable> {


    override fun accept(t: Throwable) {
        // Assertion errors go to SoftAssert rather than the log; all other errors are logged at
        // debug level.
        if (t is AssertionError) {
            SoftAssert.fail(t)
        } else {
            Timber.tag(tag).d(t)
        }
    }
}
