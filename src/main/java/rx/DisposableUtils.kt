package rx

import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.Disposable

object DisposableUtils {

    /**
     * Disposes the subscription unless it is null or already disposed.
     */
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        disposable.safeDispose()
    }
}
