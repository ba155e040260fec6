package storeexecutor

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlin.coroutines.CoroutineContext

/**
 * Base executor of the stores: runs intents and actions on mainContext, sends messages to the
 * reducer with dispatchMessage and one-off effects to the view with dispatchEffect. state is the
 * store's state as the reducer last left it.
 */
abstract class Executor<Intent : Any, Action : Any, State : Any, Message : Any, Effect : Any>(
    mainContext: CoroutineContext
) : CoroutineExecutor<Intent, Action, State, Message, Effect>(mainContext) {

    protected val state: State
        get() = state()

    protected fun dispatchMessage(message: Message) {
        dispatch(message)
    }

    protected fun dispatchEffect(effect: Effect) {
        publish(effect)
    }
}
