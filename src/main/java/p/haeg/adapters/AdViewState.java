package p.haeg.adapters;

/**
 * Whether a banner's view is attached to the screen.
 */
public enum AdViewState {
    ATTACHED
}
