/*
 * Implements PopupAction with a show that does nothing.
 */
package popup

class NoOpPopupAction : PopupAction {
    override fun show() {}
}
