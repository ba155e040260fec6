/*
 * Starts every wrapped initializer together and emits one ACTION_PERFORMED after each of them has
 * emitted. The combined run is cached, so later callers share it.
 */
package co.`milavia`.bricks.ads.util.init

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class SingletonCompositeInitializer(
    private val initializers: List<Initializer>
) : Initializer {

    /**
     * Null until the first call. After that, replay(1) with autoConnect keeps the last result for
     * every later subscriber.
     */
    private var cachedInitialization: Observable<Any>? = null

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // reuse the cached initialization or start a new one
        return cachedInitialization
            ?: Observable.zip(initializers.map { it.runInitialization() }) { ACTION_PERFORMED }
                .replay(1)
                .autoConnect()
                .also {
                    cachedInitialization = it
                }
    }
}
