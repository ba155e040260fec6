package core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle of its own for a component the system creates (a service, a receiver): it is
 * CREATED once onCreate has run and DESTROYED after onDestroy. Work can wait for a state.
 */
open class ComponentLifecycleOwner : LifecycleOwner {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val registry: LifecycleRegistry by lazy { LifecycleRegistry.createUnsafe(this) }

    private val pending = mutableListOf<Pair<Lifecycle.State, () -> Unit>>()

    override fun getLifecycle(): Lifecycle = registry

    open fun onCreate() {
        moveTo(Lifecycle.State.CREATED)
    }

    open fun onDestroy() {
        moveTo(Lifecycle.State.DESTROYED)
        synchronized(pending) { pending.clear() }
    }

    private fun moveTo(state: Lifecycle.State) {
        registry.currentState = state
        runPending()
    }

    private fun runPending() {
        val ready = synchronized(pending) {
            pending.filter { isAtLeast(it.first) }.also { pending.removeAll(it) }
        }
        ready.forEach { it.second() }
    }

    fun isAtLeast(state: Lifecycle.State): Boolean = registry.currentState.isAtLeast(state)

    /**
     * Runs the action on the main thread once the state is reached, right away if it already is.
     */
    fun runWhenAtLeast(state: Lifecycle.State, action: () -> Unit) {
        mainHandler.post {
            if (isAtLeast(state)) {
                action()
            } else {
                synchronized(pending) { pending.add(state to action) }
            }
        }
    }
}
