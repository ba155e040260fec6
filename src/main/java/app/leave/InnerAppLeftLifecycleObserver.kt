/*
 * Ties the interceptor to a lifecycle: it is added to the intents monitor in onStart and removed
 * in onStop, so intents are seen only while the owner is started.
 */
package app.leave

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.milavia.bricks.extras.os.IntentsMonitor

class InnerAppLeftLifecycleObserver(
    private val innerAppLeftInterceptor: InnerAppLeftInterceptor,
    private val intentsMonitor: IntentsMonitor
) : DefaultLifecycleObserver {

    private fun register() {
        intentsMonitor.addInterceptor(innerAppLeftInterceptor)
    }

    private fun unregister() {
        intentsMonitor.removeInterceptor(innerAppLeftInterceptor)
    }

    override fun onStart(owner: LifecycleOwner) {
        register()
    }

    override fun onStop(owner: LifecycleOwner) {
        unregister()
    }
}
