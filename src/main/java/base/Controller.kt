package base

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Binds a screen's view to its store for as long as the given lifecycle lasts.
 */
interface Controller<in View : Any> {

    fun onViewCreated(view: View, lifecycle: Lifecycle)
}
