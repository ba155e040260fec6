/*
 * Gives a presenter its own LifecycleOwner. attach creates a fresh registry and drives it up to
 * RESUMED. detach drives it down through ON_DESTROY and discards it. A getLifecycle or detach call
 * outside an attach/detach pair throws IllegalStateException. Each attach starts from a new
 * registry, so observers added before are not carried over.
 */
package mobi.garlavel.arch.view.commons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class PresenterLifecycle : LifecycleOwner {

    private var registry: LifecycleRegistry? = null

    private fun requireRegistry(): LifecycleRegistry {
        return registry ?: throw IllegalStateException("Access to presenter lifecycle must be after attach() calling")
    }

    fun attach() {
        registry = LifecycleRegistry(this)

        requireRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        requireRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START)
        requireRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun detach() {
        requireRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        requireRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        requireRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

        registry = null
    }

    override fun getLifecycle(): Lifecycle {
        return requireRegistry()
    }
}
