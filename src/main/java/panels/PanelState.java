package panels;

/**
 * The state of a sliding panel of the gallery.
 */
public enum PanelState {
    OPEN,
    CLOSED,
    IN_BETWEEN
}
