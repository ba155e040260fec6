package initialization

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.Observable

/**
 * Starts one ad SDK. The stream emits once the SDK is ready and fails if it cannot start. As an
 * [Initializer] it runs the same start.
 */
interface AdInitializer : Initializer {

    fun initialize(extras: Bundle): Observable<Any>

    override fun runInitialization(extras: Bundle): Observable<Any> = initialize(extras)
}
