package slides;

/**
 * Whether the user is touching the gallery pager.
 */
public enum TouchState {
    ACTIVE,
    INACTIVE
}
