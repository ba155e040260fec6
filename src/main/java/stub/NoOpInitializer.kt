package stub

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable

/**
 * The initializer of an SDK the flavor does not use: it starts nothing and reports done at once.
 */
class NoOpInitializer : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> = Observable.just(ACTION_PERFORMED)
}
