package co.`milavia`.bricks.rx

import android.os.Bundle
import io.reactivex.Observable

/**
 * Sets up an SDK or a service. The work starts when the returned observable is subscribed to; it
 * emits once the setup is done. Extras carry what the setup needs, if anything.
 */
interface Initializer {

    fun runInitialization(extras: Bundle = Bundle.EMPTY): Observable<Any>
}
