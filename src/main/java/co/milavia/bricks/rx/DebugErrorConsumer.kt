package co.`milavia`.bricks.rx

import co.`milavia`.bricks.Assert
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs errors via Timber and reports them to [Assert], whose delegate decides what a failure does.
 */
class DebugErrorConsumer(private val tag: String = "App:Rx") : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.tag(tag).e(t)
        Assert.fail(t)
    }
}
