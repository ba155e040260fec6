package presentation

import com.arkivanov.mvikotlin.core.view.MviView

/**
 * A screen view in the MVI loop: it renders Model and emits Event.
 */
interface CommandHandler<Model : Any, Event : Any> : MviView<Model, Event>
