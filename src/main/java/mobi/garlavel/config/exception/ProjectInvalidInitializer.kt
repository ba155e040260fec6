/*
 * Initialization always fails: runInitialization ignores extras and returns an Observable that
 * emits only an error.
 */
package mobi.garlavel.config.exception

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.Observable

class ProjectInvalidInitializer : Initializer {
    override fun runInitialization(extras: Bundle): Observable<Any> {
        return Observable.error(RuntimeException("ProjectInvalidInitializer"))
    }
}
