package presentation

import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer

/**
 * Base of the MVI screen views: events go out through onCommandEvent (or dispatch), and a model is
 * rendered by the view's renderer, given either as viewRenderer or by modelListener().
 */
abstract class BaseCommandPresenter<Model : Any, Event : Any> : BaseMviView<Model, Event>() {

    protected open val viewRenderer: ViewRenderer<Model>?
        get() = null

    protected open fun modelListener(): ViewRenderer<Model>? = null

    override val renderer: ViewRenderer<Model>?
        get() = viewRenderer ?: modelListener()

    protected fun onCommandEvent(event: Event) {
        dispatch(event)
    }
}
