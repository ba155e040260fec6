package lifecycles

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Adds the observer on the main thread, as Lifecycle requires: at once when called there,
 * posted otherwise.
 */
fun Lifecycle.addLifecycleObserver(observer: LifecycleObserver) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        addObserver(observer)
    } else {
        Handler(Looper.getMainLooper()).post { addObserver(observer) }
    }
}
