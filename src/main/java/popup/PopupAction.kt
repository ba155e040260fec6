package popup

/**
 * A popup that can be shown over the current screen.
 */
interface PopupAction {
    fun show()
}
