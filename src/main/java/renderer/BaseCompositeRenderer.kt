package renderer

import com.arkivanov.mvikotlin.core.view.ViewRenderer

/**
 * Holds the renderers a composite renderer passes each model to, in the order they were added.
 */
abstract class BaseCompositeRenderer<Model : Any> {

    private val renderers = mutableListOf<ViewRenderer<Model>>()

    fun renderers(): MutableList<ViewRenderer<Model>> = renderers
}
