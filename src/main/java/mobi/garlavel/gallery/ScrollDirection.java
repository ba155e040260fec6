package mobi.garlavel.gallery;

/**
 * The direction of the last gallery scroll: towards the next items, back towards the previous
 * ones, or not known yet.
 */
public enum ScrollDirection {
    UNKNOWN,
    FORWARD,
    BACKWARD
}
