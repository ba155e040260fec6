package panelbase

/**
 * Base of a debug panel without values to reset: onClosed runs when the panel closes.
 */
abstract class BasePanel {

    open fun onClosed() {
    }
}
