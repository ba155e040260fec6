package co.`milavia`.bricks.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Simple extension that disposes on destroy of the lifecycle.
 */
fun Disposable.disposeOnDestroy(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The observer removes itself first, so the lifecycle keeps no reference to it or to
            // this disposable after destroy.
            owner.lifecycle.removeObserver(this)
            safeDispose()
        }
    })
}

/**
 * Returns true if [this] not null and not disposed
 */
fun Disposable?.isRunning() = this != null && !isDisposed

/**
 * Disposes [this] if it is not null and not disposed
 */
fun Disposable?.safeDispose() {
    // A null or already disposed value is a no-op, so repeated calls are harmless.
    if (this != null && !isDisposed) {
        dispose()
    }
}

/**
 * Disposes collection of [Disposable]
 */
fun Collection<Disposable?>?.safeDispose() {
    // A null collection is ignored, and null elements are skipped by the single-item overload.
    this ?: return
    for (disposable in this) {
        disposable.safeDispose()
    }
}
