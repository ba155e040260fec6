package debugbase

/**
 * Base of a debug panel: reset puts the panel's values back, onClosed runs when the panel closes.
 * Both do nothing here.
 */
abstract class BaseDebugPanel {

    open fun reset() {
    }

    open fun onClosed() {
    }
}
