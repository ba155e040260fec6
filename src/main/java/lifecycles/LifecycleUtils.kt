/*
 * Mirrors an Android lifecycle into an Essenty LifecycleRegistry. An observer forwards each
 * Android callback to the registry transition of the same name, and the registry is returned as
 * the Essenty lifecycle.
 */
package lifecycles

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop

/**
 * Bridges Android lifecycles to the lifecycle the MVI controllers bind to.
 */
object LifecycleUtils {

    /**
     * A lifecycle that follows the given Android one, event by event, until it is destroyed.
     */
    @JvmStatic
    fun lifecycleOf(lifecycle: androidx.lifecycle.Lifecycle): Lifecycle {
        val registry = LifecycleRegistry()
        // When an observer is added, androidx replays the events up to the current state, so a
        // lifecycle that is already resumed drives the registry through create, start and resume
        // at once.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = registry.create()

            override fun onStart(owner: LifecycleOwner) = registry.start()

            override fun onResume(owner: LifecycleOwner) = registry.resume()

            override fun onPause(owner: LifecycleOwner) = registry.pause()

            override fun onStop(owner: LifecycleOwner) = registry.stop()

            override fun onDestroy(owner: LifecycleOwner) {
                // The observer removes itself first, since no event follows destroy.
                owner.lifecycle.removeObserver(this)
                registry.destroy()
            }
        })
        return registry
    }
}
