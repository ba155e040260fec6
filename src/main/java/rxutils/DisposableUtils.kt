package rxutils

import io.reactivex.disposables.Disposable

object DisposableUtils {

    /**
     * Disposes the disposable if there is one and it is still active.
     */
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Same as [dispose]: safe to call with null or an already disposed subscription.
     */
    @JvmStatic
    fun safeDispose(disposable: Disposable?) {
        dispose(disposable)
    }
}
