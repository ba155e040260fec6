package panelstate

/**
 * Listens to the state of a debug panel.
 */
interface PanelStateListener
